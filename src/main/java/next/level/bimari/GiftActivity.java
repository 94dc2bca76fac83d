/*
 * Shows the gift text in the same text layout that fourthactivity fills with an entry's text.
 */
package next.level.bimari;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The screen the gift button opens.
 */
public class GiftActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text);
		((TextView) findViewById(R.id.text)).setText(R.string.gift_text);
	}
}
