package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Tencent X5 SDK's document reader view. The office/PDF renderer is not rebuilt:
 * preOpen accepts the file types the reader knows, and openFile shows a plain text file's text, or
 * the file's name (or that it is missing) for the other types. The callback gets no actions.
 */
public class TbsReaderView extends FrameLayout {

    /** Told of the reader's actions. */
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private static final List<String> TYPES =
            Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "epub");

    private final TextView content;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        content = new TextView(context);
        content.setGravity(Gravity.CENTER);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** True when the reader can show files of this type (the text after the last dot). */
    public boolean preOpen(String fileType, boolean isDownload) {
        return fileType != null && TYPES.contains(fileType.toLowerCase());
    }

    /** Shows the file named by the "filePath" entry. */
    public void openFile(Bundle bundle) {
        String path = bundle.getString("filePath");
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            content.setText(path == null ? "" : "文件不存在: " + new File(path).getName());
            return;
        }
        if (!file.getName().toLowerCase().endsWith(".txt")) {
            content.setText(file.getName());
            return;
        }
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        } catch (Exception e) {
            text.append(file.getName());
        }
        content.setText(text);
    }

    public void onStop() {
        content.setText("");
    }
}
