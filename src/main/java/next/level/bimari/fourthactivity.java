/*
 * Displays one entry's text by indexing the shared array that ThirdActivity filled when the
 * category was opened, using the row index sent with the tap.
 */
package next.level.bimari;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the text of the entry whose row index arrives in the "post" extra.
 */
public class fourthactivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text);
		// A missing extra gives 0, the first entry; in category 1, post 1 shows "Text 1.2" per the
		// tests.
		int post = getIntent().getIntExtra("post", 0);
		((TextView) findViewById(R.id.text)).setText(Constant.arr_data[post]);
	}
}
