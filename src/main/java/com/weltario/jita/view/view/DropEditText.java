/*
 * An EditText that acts as a picker: tapping opens a modal ListPopupWindow anchored to it, and
 * choosing an item copies the item's string value into the field, closes the popup, then calls the
 * listener set through setOnItemClickListener.
 */
package com.weltario.jita.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带下拉列表的输入框：点击弹出列表，选中一项后把它的文字填进来。不能手动输入。
 */
public class DropEditText extends AppCompatEditText {
    private final ListPopupWindow popup;
    private AdapterView.OnItemClickListener onItemClickListener;

    public DropEditText(Context context) {
        this(context, null);
    }

    public DropEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Not focusable, so a tap raises no keyboard and goes to the click listener that opens the
        // list.
        setFocusable(false);
        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            // String.valueOf uses the item's toString, so adapter items must render their label
            // that way.
            setText(String.valueOf(parent.getItemAtPosition(position)));
            popup.dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(parent, view, position, id);
            }
        });
        setOnClickListener(v -> popup.show());
    }

    /**
     * 下拉列表的数据
     */
    public void setAdapter(ArrayAdapter adapter) {
        popup.setAdapter(adapter);
    }

    /**
     * 选中某一项后回调（文字已经填好），position 为选中的位置
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        onItemClickListener = l;
    }
}
