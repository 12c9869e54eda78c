/*
 * Fills four view fields of a StuButton from its layout by id and nulls them on unbind. One
 * binding object serves one target and one unbind.
 */
package com.galdalin.driver2.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class StuButton_ViewBinding<T extends StuButton> implements Unbinder {
    protected T target;

    public StuButton_ViewBinding(T target, View source) {
        this.target = target;

        target.imgBackground = Utils.findRequiredViewAsType(source, R.id.cv_stubutton_img_bg, "field 'imgBackground'", ImageView.class);
        target.stuTxtLabel = Utils.findRequiredViewAsType(source, R.id.cv_stubutton_txt_label, "field 'stuTxtLabel'", TextView.class);
        target.stuImgThumb = Utils.findRequiredViewAsType(source, R.id.cv_stubutton_img_thumb, "field 'stuImgThumb'", ImageView.class);
        // guideView is looked up as a plain View, so any view type with this id is accepted. The
        // three typed lookups above, by contrast, fail on a wrong type.
        target.guideView = Utils.findRequiredView(source, R.id.cv_stubutton_guide, "field 'guideView'");
    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgBackground = null;
        target.stuTxtLabel = null;
        target.stuImgThumb = null;
        target.guideView = null;

        this.target = null;
    }
}
