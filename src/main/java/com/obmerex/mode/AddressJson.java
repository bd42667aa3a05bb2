/*
 * Wraps the list of Province objects read from the childs key.
 */
package com.obmerex.mode;

import java.util.List;

public class AddressJson{

	public List<Province> childs;
}
