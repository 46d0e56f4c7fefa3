/*
 * Inflates the pay wall partial into this relative layout, binds its child views, and fills the
 * image and message from XML attributes set on the layout. After construction, it only routes the
 * button's clicks to a listener the caller supplies.
 */
package com.gc.androidbats.gamestream.ui.paywall;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;


public class PayWallLayout extends RelativeLayout {
    ImageView image;
    TextView disclaimer;
    TextView message;
    Button button;

    public PayWallLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        PayWallLayout.inflate(context, R.layout.partial_pay_wall, this);
        // Binding must follow inflation, since it looks up the child views that inflation just
        // added; until then the four view fields are null.
        ButterKnife.bind(this);
        setBackgroundResource(R.color.white);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PayWallLayout);
        // Attributes are read by position: index 0 is the image, which falls back to the box score
        // drawable, and index 1 is the message, which may be null.
        int payWallImage = attributes
                .getResourceId(0, R.drawable.paywall_box_score);
        image.setImageDrawable(getContext().getDrawable(payWallImage));
        message.setText(attributes.getString(1));
        attributes.recycle();
    }

    public void setDismissClickListener(OnClickListener listener) {
        button.setOnClickListener(listener);
    }
}
