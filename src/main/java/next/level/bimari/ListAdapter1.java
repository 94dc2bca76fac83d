/*
 * Shows a category's entry titles as one plain text row per string, using the platform's simple
 * single-line list row.
 */
package next.level.bimari;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * One row per entry title of a category.
 */
public class ListAdapter1 extends ArrayAdapter<String> {

	public ListAdapter1(Context context, String[] items) {
		super(context, android.R.layout.simple_list_item_1, items);
	}
}
