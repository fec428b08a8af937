/*
 * Wires the score layout into a ServiceScoreActivity: bind stores the three views and routes
 * clicks on title_commit to setTitle_commit, and unbind sets the three fields back to null.
 */
package com.rensaren.businessapp.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

public class ServiceScoreActivity$$ViewBinder<T extends com.rensaren.businessapp.ui.ServiceScoreActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.score, "field 'score'");
        target.score = finder.castView(view, R.id.score, "field 'score'");
        view = finder.findRequiredView(source, R.id.starView, "field 'starView'");
        target.starView = finder.castView(view, R.id.starView, "field 'starView'");
        view = finder.findRequiredView(source, R.id.title_commit, "field 'title_commit' and method 'setTitle_commit'");
        target.title_commit = finder.castView(view, R.id.title_commit, "field 'title_commit'");

        // The listener goes on the same title_commit view stored above, because view is not
        // reassigned after that lookup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTitle_commit();
            }
        });

    }

    @Override
    public void unbind(T target) {

        target.score = null;
        target.starView = null;
        target.title_commit = null;
    }
}
