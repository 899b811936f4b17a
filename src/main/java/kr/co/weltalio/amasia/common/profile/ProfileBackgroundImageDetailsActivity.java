/*
 * Full-screen swipeable viewer for a list of image URLs passed in the launching intent, where the
 * user can mark one image with a flag and then leave. The pager adapter inflates one zoomable page
 * per URL and loads it with Glide. A page-change listener keeps itemPosition on the visible page
 * and shows the flag icon only when that page equals flagPosition. Closing with the x button or
 * back returns flagPosition under INTENT_IMAGE_FLAG_POSITION, while the delete button returns the
 * visible page under INTENT_IMAGE_ITEM_POSITION, both as RESULT_OK.
 */
package kr.co.weltalio.amasia.common.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.honey.yeobo.R;

import app.log.ScreenTracker;

import java.util.ArrayList;

import kr.co.weltalio.amasia.ui.CustomViewPager;
import kr.co.weltalio.amasia.util.AMActivity;

import app.model.ScreenName;

public class ProfileBackgroundImageDetailsActivity extends AMActivity {

    @BindView(R.id.image_detail_flag_btn)
    ImageView flagImg;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    /**
     * Raw list of the URL strings from INTENT_IMAGE_ACTIVITY_URLS; each element is cast to String
     * when its page is built.
     */
    private ArrayList imageUrls;
    private LayoutInflater inflater;
    /**
     * Index of the visible page: set from the intent in onCreate, updated on every page change,
     * and sent back by the delete button.
     */
    private int itemPosition;
    // position of the image currently marked with the flag
    private int flagPosition = 0;


    private PagerAdapter pagerAdapter = new PagerAdapter() {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent; the view is attached by addView below and returned as its
            // own key, which is why isViewFromObject compares by identity and destroyItem removes
            // the object itself.
            View view = inflater.inflate(R.layout.item_image, null);
            PhotoView imageView = view.findViewById(R.id.imageview);

            Glide.with(ProfileBackgroundImageDetailsActivity.this)
                    .load((String)
                            imageUrls.get(position))
                    .into(imageView);

            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

    };

    @OnClick
    void clicked(final View view) {
        final Intent intent;
        switch (view.getId()) {
            case R.id.image_detail_x_btn:
                intent = new Intent();
                intent.putExtra("INTENT_IMAGE_FLAG_POSITION", flagPosition);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.image_detail_choice:
                flagImg.setVisibility(View.VISIBLE);
                // Marks the page now shown, and the flag stays on that index until another choice:
                // opening at page 2, swiping to 3 and tapping here makes a later close return 3.
                flagPosition = viewPager.getCurrentItem();
                break;
            case R.id.image_detail_delete:
                intent = new Intent();
                // Delete reports only the visible page, with no flag position in the result.
                intent.putExtra("INTENT_IMAGE_ITEM_POSITION", itemPosition);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideStatusBar();
        hideActionBar();
        setContentView(R.layout.activity_profile_background_image_details);

        itemPosition = getIntent().getIntExtra("INTENT_IMAGE_ITEM_POSITION", 0);
        // The listener below is added after setCurrentItem, so it does not run for the first page.
        // This sets the flag by hand, and comparing with 0 matches the initial flagPosition.
        if (itemPosition == 0) {
            flagImg.setVisibility(View.VISIBLE);
        } else {
            flagImg.setVisibility(View.GONE);
        }
        imageUrls = getIntent().getStringArrayListExtra("INTENT_IMAGE_ACTIVITY_URLS");

        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the image count keeps every page alive, so pages are not destroyed and
        // reloaded while swiping.
        viewPager.setOffscreenPageLimit(imageUrls.size());
        viewPager.setCurrentItem(itemPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                itemPosition = position;
                if (flagPosition == position) {
                    flagImg.setVisibility(View.VISIBLE);
                } else {
                    flagImg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press without key repeat behaves like the x button; held repeats go to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            final Intent intent = new Intent();
            intent.putExtra("INTENT_IMAGE_FLAG_POSITION", flagPosition);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTracker.INSTANCE.logScreenView(ScreenName.PROFILE_CHANGE_BACKGROUND);
    }
}
