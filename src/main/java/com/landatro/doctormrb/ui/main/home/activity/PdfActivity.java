/*
 * Shows a document in an embedded TbsReaderView. onCreate binds rootRl, and initView then reads
 * pdfName and pdfUrl from the intent, builds a path in the external cache directory, adds the
 * reader view to fill rootRl and opens the file. The file is opened only when preOpen accepts the
 * extension. onDestroy stops the reader, which initView must have created first.
 */
package com.landatro.doctormrb.ui.main.home.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.JXZLDoctor.hessian.R;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class PdfActivity extends FragmentActivity implements TbsReaderView.ReaderCallback {


    @BindView(R.id.tb)
    RelativeLayout rootRl;
    private String pdfName;
    private String pdfUrl;
    TbsReaderView readerView;
    String filePath;

    private void prepareFile(String filePath) {
        File file = new File(filePath, pdfName);
    }

    public void initView() {
        readerView = new TbsReaderView(this, this);
        pdfName = getIntent().getStringExtra("pdfName");
        pdfUrl = getIntent().getStringExtra("pdfUrl");

        // The file path is the external cache directory, then a fixed subfolder, then pdfName.
        String tbsReaderTemp = getExternalCacheDir() + "/com.zftcm.patient";
        filePath = tbsReaderTemp + "/" + pdfName;
        prepareFile(filePath);
        rootRl.addView(readerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        // The reader receives the local path as filePath and the source URL as tempPath.
        bundle.putString("tempPath", pdfUrl);
        File file = new File(filePath);
        if (!readerView.preOpen(getFileExtension(filePath), false)) {
        } else {
            readerView.openFile(bundle);
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    /**
     * Returns the text after the last dot: /cache/report.pdf gives pdf. A path with no dot makes
     * lastIndexOf return -1, so the whole path comes back.
     */
    private String getFileExtension(String filePath) {
        return filePath.substring(filePath.lastIndexOf(".") + 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        ButterKnife.bind(this);
        this.initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        readerView.onStop();
    }


}
