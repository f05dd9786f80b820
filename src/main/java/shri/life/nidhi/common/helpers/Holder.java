/*
 * Contract for an item that builds its view from an inflater and parent, then exposes that view, a
 * key listener and background.
 */
package shri.life.nidhi.common.helpers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface Holder {
    public View getView(LayoutInflater inflater, ViewGroup parent);
    public void setOnKeyListener(View.OnKeyListener onKeyListener);
    public View getInflatedView();
    public void setBackgroundResource(int resId);
}
