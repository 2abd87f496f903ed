// Stands in for michaelflisar's DragSelectTouchListener (not served): only its listener interface
// OnDragSelectListener, which HomeFragment implements; no instance of the touch listener is ever
// made.
package com.michaelflisar.dragselectrecyclerview;

public class DragSelectTouchListener {

    public interface OnDragSelectListener {

        /** The positions start to end, both included, were selected or deselected. */
        void onSelectChange(int start, int end, boolean isSelected);

        void b(int index);

        int getColumnCount();
    }
}
