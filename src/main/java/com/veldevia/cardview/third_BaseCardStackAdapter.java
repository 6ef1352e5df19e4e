/*
 * An abstract BaseAdapter subclass that declares no members of its own.
 */
package com.veldevia.cardview;

import android.widget.BaseAdapter;

public abstract class third_BaseCardStackAdapter extends BaseAdapter {

}
