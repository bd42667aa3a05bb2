/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): an option picker of one to three linked
 * columns; the second lists the entries under the first's choice, the third those under both.
 * An entry shows its getPickerViewText() when it is an IPickerViewData, else its toString().
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A Column is built for each list given, column 3 only when options2 is given too; a change in a
 * column refills the columns after it from the current choices above, and confirm reports 0 for
 * any column not built.
 */
public class OptionsPickerView extends BasePickerView {
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;
    private Column column1;
    private Column column2;
    private Column column3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        this.options2 = options2;
        this.options3 = options3;
        columnsView.removeAllViews();
        column1 = new Column("", 0);
        column1.setItems(texts(options1), 0);
        column2 = options2 != null ? new Column("", 0) : null;
        column3 = options2 != null && options3 != null ? new Column("", 0) : null;
        column1.onChange = this::fillColumn2;
        if (column2 != null) {
            column2.onChange = this::fillColumn3;
        }
        fillColumn2();
    }

    private void fillColumn2() {
        if (column2 != null) {
            column2.setItems(texts(options2.get(column1.getChosen())), 0);
            fillColumn3();
        }
    }

    private void fillColumn3() {
        if (column3 != null) {
            column3.setItems(texts(options3.get(column1.getChosen()).get(column2.getChosen())), 0);
        }
    }

    private static List<String> texts(List<?> entries) {
        List<String> texts = new ArrayList<>();
        for (Object entry : entries) {
            texts.add(entry instanceof IPickerViewData ? ((IPickerViewData) entry).getPickerViewText() : String.valueOf(entry));
        }
        return texts;
    }

    @Override
    protected void onConfirm(View confirmButton) {
        options.optionsSelectListener.onOptionsSelect(column1.getChosen(),
                column2 != null ? column2.getChosen() : 0, column3 != null ? column3.getChosen() : 0, confirmButton);
    }
}
