/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): what the option and time pickers
 * share, a dialog of side-by-side columns, each a list with one entry chosen, and the buttons
 * 取消 and 确定.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final LinearLayout columnsView;
    private AlertDialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        columnsView = new LinearLayout(options.context);
    }

    /** Hands the chosen entries to the listener. */
    protected abstract void onConfirm(View confirmButton);

    /**
     * Shows the columns in an AlertDialog with 取消 and 确定 buttons, unlike the library, which by
     * default attaches its picker to the activity's decor view.
     */
    public void show() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(options.context)
                    .setTitle(options.title)
                    .setView(columnsView)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (d, which) -> onConfirm(dialog.getButton(which)))
                    .create();
        }
        dialog.show();
    }

    /** One column of entries; label is shown after an entry, xOffset (dp) moves its text sideways. */
    protected class Column extends ListView {
        private final String label;
        private final int xOffset;
        private List<String> items = new ArrayList<>();
        private final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView text = convertView != null ? (TextView) convertView : new TextView(getContext());
                boolean chosen = position == getCheckedItemPosition();
                text.setText(items.get(position) + (chosen || !options.centerLabel ? label : ""));
                text.setTextColor(chosen ? options.textColorCenter : options.textColorOut);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSize);
                text.setGravity(Gravity.CENTER);
                int padding = (int) (text.getTextSize() * (options.lineSpacingMultiplier - 1) / 2);
                text.setPadding(0, padding, 0, padding);
                text.setTranslationX(xOffset * getResources().getDisplayMetrics().density);
                return text;
            }
        };
        /** Runs after the user chooses an entry. */
        Runnable onChange;

        protected Column(String label, int xOffset) {
            super(options.context);
            this.label = label;
            this.xOffset = xOffset;
            setChoiceMode(CHOICE_MODE_SINGLE);
            setDivider(new ColorDrawable(options.dividerColor));
            setDividerHeight(1);
            setAdapter(adapter);
            setOnItemClickListener((parent, view, position, id) -> {
                adapter.notifyDataSetChanged();
                if (onChange != null) {
                    onChange.run();
                }
            });
            int height = (int) (200 * getResources().getDisplayMetrics().density);
            columnsView.addView(this, new LinearLayout.LayoutParams(0, height, 1));
        }

        protected void setItems(List<String> items, int chosen) {
            this.items = items;
            adapter.notifyDataSetChanged();
            if (!items.isEmpty()) {
                setItemChecked(Math.max(0, Math.min(chosen, items.size() - 1)), true);
                setSelection(getCheckedItemPosition());
            }
        }

        /** The chosen index, 0 when the column is empty. */
        protected int getChosen() {
            return Math.max(0, getCheckedItemPosition());
        }
    }
}
