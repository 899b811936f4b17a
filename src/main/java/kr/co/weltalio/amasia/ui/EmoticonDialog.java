/*
 * A bottom-anchored dialog for picking one emoticon from a group, with one tab button per group, a
 * ViewPager of eight-icon pages and a row of seven page dots. The selected tab index (selectedTab)
 * is the shared state: countPages and findEmoticon both read it to size and fill the pages, and
 * updateTabs re-colors the tabs and forces every page to be rebuilt. Tapping an icon passes its
 * Emoticon to the listener and closes the dialog. onCreate must run ButterKnife binding and fetch
 * the inflater before the adapter builds any page.
 */
package kr.co.weltalio.amasia.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.model.Emoticon;
import kr.co.weltalio.amasia.model.EmoticonGroup;

public class EmoticonDialog extends Dialog {
    private Context context;
    private OnEmoticonSelectedListener listener;
    /**
     * Index into EmoticonGroup.values(), kept at 0 or 1 by the tab listener; every page count and
     * emoticon lookup depends on it.
     */
    private int selectedTab;
    private LayoutInflater inflater;

    @BindViews({R.id.emoticon1_btn, R.id.emoticon2_btn})
    ImageButton[] emoticonTabs;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindViews({R.id.dot0, R.id.dot1, R.id.dot2, R.id.dot3, R.id.dot4, R.id.dot5, R.id.dot6})
    ImageView dots[];

    @BindDrawable(R.drawable.icon_dot_copy_unselected)
    Drawable dotOff;

    @BindDrawable(R.drawable.icon_dot_copy_selected)
    Drawable dotOn;

    /**
     * Maps the tapped button id to a tab index; an unknown id keeps the current tab. Pages are
     * rebuilt only when the index actually changed, so tapping the active tab again does nothing.
     */
    View.OnClickListener tabClickListener = v -> {
        int old = selectedTab;
        switch (v.getId()) {
            case R.id.emoticon1_btn:
                selectedTab = 0;
                break;

            case R.id.emoticon2_btn:
                selectedTab = 1;
                break;

            default:
                break;
        }
        if (old != selectedTab)
            updateTabs();
    };

    /**
     * The Emoticon comes from the view tag set in instantiateItem; the listener passed to the
     * constructor must be non-null, and the dialog closes after a single pick.
     */
    private View.OnClickListener emoticonClickListener = v -> {
        Emoticon emoticon = (Emoticon) v.getTag();
        listener.onEmoticonSelected(emoticon);
        dismiss();
    };

    /**
     * Each page is built from scratch out of the currently selected group, and removed pages are
     * dropped from the container rather than reused.
     */
    private PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return countPages();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View item = inflater.inflate(R.layout.item_emoticon, null);
            ImageView emoticon0 = item.findViewById(R.id.img0);
            ImageView emoticon1 = item.findViewById(R.id.img1);
            ImageView emoticon2 = item.findViewById(R.id.img2);
            ImageView emoticon3 = item.findViewById(R.id.img3);
            ImageView emoticon4 = item.findViewById(R.id.img4);
            ImageView emoticon5 = item.findViewById(R.id.img5);
            ImageView emoticon6 = item.findViewById(R.id.img6);
            ImageView emoticon7 = item.findViewById(R.id.img7);

            ImageView emoticonImages[] = {
                    emoticon0, emoticon1, emoticon2, emoticon3, emoticon4, emoticon5, emoticon6, emoticon7
            };

            // Slot i on page p shows emoticon p*8+i of the selected group, so page 1 holds indices
            // 8 to 15.
            for (int i = 0; i < 8; i++) {
                ImageView image = emoticonImages[i];
                Emoticon emoticon = findEmoticon(position, i);
                image.setImageBitmap(emoticon.getImage(context));
                image.setTag(emoticon);
                image.setOnClickListener(emoticonClickListener);
            }

            container.addView(item);
            return item;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        // POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every page, which is
        // how a tab switch replaces the images already on screen.
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    };

    public EmoticonDialog(@NonNull Context context, OnEmoticonSelectedListener listener) {
        super(context);
        // The no-title feature has to be requested before content is set, which here happens later
        // in onCreate; the transparent background lets the layout's own shape show through.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.context = context;
        this.listener = listener;
    }

    /**
     * Ceiling of group size divided by 8; for example 20 emoticons gives 20/8 = 2 with remainder
     * 4, so 3 pages, and an empty group gives 0 pages.
     */
    private int countPages() {
        int emoticonCount = EmoticonGroup.values()[selectedTab].getEmoticon().length;
        int pages = emoticonCount / 8;
        if (emoticonCount % 8 != 0)
            pages++;

        return pages;
    }

    /**
     * Flat index into the selected group's array: page 2, index 3 resolves to element 19.
     */
    private Emoticon findEmoticon(int page, int index) {
        Emoticon[] emoticons = EmoticonGroup.values()[selectedTab].getEmoticon();
        return emoticons[(page * 8) + index];
    }

    /**
     * Colors the selected tab, rebuilds all pages for the new group and jumps to page 3 (the middle
     * one of 7, as onCreate opens it) without animation.
     */
    private void updateTabs() {
        for (int i = 0; i < emoticonTabs.length; i++) {
            if (i == selectedTab)
                emoticonTabs[i].setBackgroundColor(ContextCompat.getColor(getContext(), R.color.emoticon_tab_selected));
            else
                emoticonTabs[i].setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bright_gray));
        }

        // Because getItemPosition returns POSITION_NONE, this call rebuilds all pages against the
        // new selectedTab before the jump to page 3.
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(3, false);
    }

    @OnClick(R.id.close_btn)
    void onClickCloseBtn() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_emoticon);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Pins the dialog to the bottom of the screen and clears the dim flag so the content
        // behind stays fully visible.
        lp.gravity = Gravity.BOTTOM;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);

        // Binding must follow setContentView so the annotated views exist, and the inflater must
        // be set before setAdapter triggers instantiateItem.
        ButterKnife.bind(this);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        viewPager.setAdapter(pagerAdapter);
        // The page count is taken once, for the tab selected at this point, so all pages of that
        // group are kept alive off screen.
        viewPager.setOffscreenPageLimit(countPages());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Dot i lights only when page i is selected; a position past the last dot leaves
                // every dot off.
                for (int i = 0; i < dots.length; i++) {
                    if (i == position)
                        dots[i].setImageDrawable(dotOn);
                    else
                        dots[i].setImageDrawable(dotOff);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setCurrentItem(3);

        for (int i = 0; i < emoticonTabs.length; i++)
            emoticonTabs[i].setOnClickListener(tabClickListener);

        // Resetting to tab 0 and calling updateTabs directly gives the first group its selected
        // color, because the tab listener redraws only on a change.
        selectedTab = 0;
        updateTabs();
    }

    public interface OnEmoticonSelectedListener {
        void onEmoticonSelected(Emoticon emoticon);
    }
}
