/*
 * Builds the swipeable category pages from three parallel arrays. A page's view is inflated only
 * when the pager asks for its position and is removed when the pager drops it. Each page shows the
 * rank, title and image at its index, and a tap starts ThirdActivity with that index as the "pos"
 * extra. The page count comes from rank alone, so country and flag must be at least as long as
 * rank.
 */
package next.level.bimari;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page per category, showing its rank, title and flag; a tap on a page opens the category.
 */
public class ViewPagerAdapter extends PagerAdapter {
	Context context;
	String[] rank;
	String[] country;
	int[] flag;

	/**
	 * Keeps the caller's arrays themselves, so later changes to them show up in pages built
	 * afterwards.
	 */
	public ViewPagerAdapter(Context context, String[] rank, String[] country, int[] flag) {
		this.context = context;
		this.rank = rank;
		this.country = country;
		this.flag = flag;
	}

	@Override
	public int getCount() {
		return rank.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key, so a plain identity check pairs
		// each view with its key.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// Passing false keeps the container's layout params but leaves attaching to the addView
		// below; with true, inflate would return the container instead of the page.
		View itemView = LayoutInflater.from(context).inflate(R.layout.viewpager_item, container, false);
		((TextView) itemView.findViewById(R.id.rank)).setText(rank[position]);
		((TextView) itemView.findViewById(R.id.country)).setText(country[position]);
		((ImageView) itemView.findViewById(R.id.flag)).setImageResource(flag[position]);
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(context, ThirdActivity.class);
				// The captured final position is zero-based, so tapping the fifth page sends pos
				// 4, which the tests show opening the data5a titles.
				i.putExtra("pos", position);
				context.startActivity(i);
			}
		});
		container.addView(itemView);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the same view that instantiateItem added, so removing it undoes that add.
		container.removeView((View) object);
	}
}
