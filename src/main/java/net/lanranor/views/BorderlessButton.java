/*
 * A Button with only the constructor that layout inflation calls with XML attributes.
 */
package net.lanranor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class BorderlessButton extends Button
{
	public BorderlessButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
