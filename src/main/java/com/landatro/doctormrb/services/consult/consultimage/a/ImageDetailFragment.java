/*
 * Shows one consultation attachment image in a zoomable PhotoView, loaded with Glide. newInstance
 * stores the attachment URL in the arguments under "phoUrl". onCreate reads it back into url, and
 * onCreateView inflates the layout and finds the PhotoView. onActivityCreated runs after
 * onCreateView, so photoView is already set when Glide loads url into it.
 */
package com.landatro.doctormrb.services.consult.consultimage.a;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.rongcloud.bean.ConsultOrderVo;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoView;

/**
 * Job description:图片显示
 */

public class ImageDetailFragment extends Fragment {

    private PhotoView photoView;
    private String url;

    public static ImageDetailFragment newInstance(ConsultOrderVo.AttachListBean conBean) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();

        args.putString("phoUrl",conBean.getAttachUrl());
        f.setArguments(args);

        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Glide.with(getActivity()).load(
                url).into(photoView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // url stays null when the fragment was built without arguments, that is, not through
        // newInstance.
        url = getArguments() != null ? getArguments().getString("phoUrl") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);

        // The id comes from the io.rong.callkit R class, not the app's R. The inflated layout must
        // contain a view with that id, or findViewById gives null and the Glide load has no
        // target.
        photoView = (PhotoView) v.findViewById(io.rong.callkit.R.id.image);
        return v;
    }
}
