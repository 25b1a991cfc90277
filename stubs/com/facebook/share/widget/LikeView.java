// Stand-in for Facebook's SDK like button: a plain button with a word on it.
package com.facebook.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LikeView extends Button {
    public enum ObjectType { OPEN_GRAPH }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("J'aime");
    }

    /**
     * Ignored here; the SDK's sets the liked object.
     */
    public void setObjectIdAndType(String objectId, ObjectType objectType) {
    }
}
