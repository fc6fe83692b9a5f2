/*
 * Passes each click that gets past ButterKnife's debounce window on to NewsFragment.onViewClicked;
 * the view binding is kept in a field beside the fragment.
 */
package com.landatro.doctormrb.ui.main.news;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewsFirstClickListener extends DebouncingOnClickListener {
    final NewsFragment fragment;
    final NewsFragment_ViewBinding binding;

    NewsFirstClickListener(NewsFragment_ViewBinding newsFragment_ViewBinding, NewsFragment newsFragment) {
        super();
        this.binding = newsFragment_ViewBinding;
        this.fragment = newsFragment;
    }

    @Override
    public void doClick(View view) {
        // onViewClicked switches on the view id and acts only on iv_add, btn_cancel and
        // btn_delete; any other id is ignored.
        this.fragment.onViewClicked(view);
    }
}
