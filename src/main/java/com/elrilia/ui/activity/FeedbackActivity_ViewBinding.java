/*
 * Fills FeedbackActivity's question and contact EditTexts from the source view and sends a
 * debounced click on tv_feedback_up to onClickUp(); unbind() nulls both fields and detaches the
 * click listener.
 */
package com.elrilia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrilia.R;

/**
 * Binds the two inputs of FeedbackActivity and sends the feedback on a click of tv_feedback_up.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;
    private View viewFeedbackUp;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.mEdtQuestion = Utils.findRequiredViewAsType(source, R.id.edt_feedback_question, "field 'mEdtQuestion'", EditText.class);
        target.mEdtContact = Utils.findRequiredViewAsType(source, R.id.edt_feedback_contract, "field 'mEdtContact'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_feedback_up, "method 'onClickUp'");
        // The button has no field in the activity, so this reference exists only for unbind() to
        // detach its listener.
        viewFeedbackUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUp();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind() hit the check above instead of clearing the
        // fields again.
        this.target = null;

        target.mEdtQuestion = null;
        target.mEdtContact = null;

        viewFeedbackUp.setOnClickListener(null);
        viewFeedbackUp = null;
    }
}
