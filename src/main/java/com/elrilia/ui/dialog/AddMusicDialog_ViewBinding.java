/*
 * Connects AddMusicDialog's eight EditText fields to their views by id and later releases them.
 * ButterKnife.bind(dialog, view) in AddMusicDialog uses the two-argument constructor. The
 * one-argument form looks the views up in the dialog window's decor view instead. unbind nulls
 * each field and may run only once.
 */
package com.elrilia.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrilia.R;

public class AddMusicDialog_ViewBinding implements Unbinder {
    private AddMusicDialog target;
    @UiThread
    public AddMusicDialog_ViewBinding(AddMusicDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddMusicDialog_ViewBinding(AddMusicDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if a view id is missing or has another type; the quoted
        // text names the field in that error.
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_music_name, "field 'mEdtName'", EditText.class);
        target.mEdtAuthor = Utils.findRequiredViewAsType(source, R.id.edt_music_author, "field 'mEdtAuthor'", EditText.class);
        target.mEdtDesc = Utils.findRequiredViewAsType(source, R.id.edt_music_desc, "field 'mEdtDesc'", EditText.class);
        target.mEdtPic1 = Utils.findRequiredViewAsType(source, R.id.edt_music_pic1, "field 'mEdtPic1'", EditText.class);
        target.mEdtPic2 = Utils.findRequiredViewAsType(source, R.id.edt_music_pic2, "field 'mEdtPic2'", EditText.class);
        target.mEdtPic3 = Utils.findRequiredViewAsType(source, R.id.edt_music_pic3, "field 'mEdtPic3'", EditText.class);
        target.mEdtPic4 = Utils.findRequiredViewAsType(source, R.id.edt_music_pic4, "field 'mEdtPic4'", EditText.class);
        target.mEdtPic5 = Utils.findRequiredViewAsType(source, R.id.edt_music_pic5, "field 'mEdtPic5'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMusicDialog target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtName = null;
        target.mEdtAuthor = null;
        target.mEdtDesc = null;
        target.mEdtPic1 = null;
        target.mEdtPic2 = null;
        target.mEdtPic3 = null;
        target.mEdtPic4 = null;
        target.mEdtPic5 = null;
    }
}
