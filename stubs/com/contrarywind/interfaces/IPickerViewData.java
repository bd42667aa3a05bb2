/*
 * Stand-in for Android-PickerView (com.contrarywind): an entry that gives the text an option
 * picker shows for it.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
