/*
 * Shows a layout with a text input and a text view; tapping the text view runs
 * SubmitUrlClickListener, which is given this activity and the input field itself.
 */
package com.landatro.mocire.hybird;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class DemoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        EditText editText = findViewById(R.id.et_input);
        TextView textView = findViewById(R.id.tv_cancel);
        textView.setOnClickListener(new SubmitUrlClickListener(this, editText));
    }
}
