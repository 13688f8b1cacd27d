/*
 * Shows three inflated guide pages in a ViewPager and leads the user on to HomeActivity. The
 * activity first builds the page list, then wires the adapter, a page listener and a touch
 * listener, all of which read the same list. The page listener records the current index and shows
 * the "next" button only on the last page. The touch listener measures each horizontal swipe, and
 * a long enough left swipe on the last page starts HomeActivity, as does a tap on the button.
 * Returning false from the touch listener leaves normal paging to the ViewPager.
 */
package com.hn2046.wqds_consumer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.hn2046.wqds_consumer.R;

import java.util.ArrayList;

/**
 * 引导页
 */

public class GuidActivity extends Activity {

    /**
     * Pager that shows the views in mViews through GuidPagerAdapter.
     */
    private ViewPager mViewPager;
    /**
     * Filled once by initView; the adapter and the last-page check in the touch listener both
     * depend on its size.
     */
    private ArrayList<View> mViews; // 装引导页要显示的View
    /**
     * Start button, hidden except on the last page.
     */
    private TextView next;
    /**
     * Starts at 0, which matches the pager's first page before any page change fires.
     */
    private int currentItem; //记录当前页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_guid, null);
        setContentView(view);
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        next = (TextView) view.findViewById(R.id.next);
        // initView must run before the adapter is set, because getCount reads mViews and would
        // throw on a null list.
        initView();
        mViewPager.setAdapter(new GuidPagerAdapter());
        // 监听ViewPager的页数发生改变
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int currentPage) { // page:发生改变后的页数
                currentItem = currentPage; //记录当前页码，用于判断
                // 因为总共3页,0,1,2,因此需要判断如果是2,也就是最后一页, 将开始按钮显示出来
                if (currentPage == 2) {
                    // The index 2 is fixed here, while the touch listener uses mViews.size() - 1,
                    // so the two only agree while there are exactly three pages.
                    next.setVisibility(View.VISIBLE);
                } else {
                    next.setVisibility(View.GONE);
                }
            }
        });

        // 监听当前页面滑动状态
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            // Coordinates kept on the listener object between the down and up events of one
            // gesture.
            float startX;   //事件开始坐标
            float startY;
            float endX;     //事件结束坐标
            float endY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    //事件按下
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    //事件松开，因为两个坐标相差可能是负数，所以要区分讨论
                    case MotionEvent.ACTION_UP:
                        endX = event.getX();
                        endY = event.getY();
                        // The screen width is read on every release, so the threshold follows the
                        // current display size.
                        WindowManager wm = (WindowManager)
                                getApplicationContext()
                                        .getSystemService(Context.WINDOW_SERVICE);
                        Point size = new Point();
                        wm.getDefaultDisplay().getSize(size);
                        // 屏幕宽度 width
                        int width = size.x;
                        /*
                            最后一页时，往左面滑动的距离达到屏幕的1/4才跳转
                            这里注意区分这里是左滑动还是右滑动，只有左滑动才行
                            左滑的话，结束坐标一定小于开始坐标
                            反之，右滑的话，结束坐标大于开始坐标
                         */

                        //若当前页面是最后一页，并且往左滑走，若滑走的距离大于1/4屏幕宽度
                        if (currentItem == mViews.size() - 1) {

                            // A positive startX - endX means the finger moved left, toward a next
                            // page that does not exist on the last page.
                            if (startX - endX > 0) {

                                // Integer division sets the threshold. With a width of 1080 it is
                                // 270 px, so a swipe from x=900 to x=600 (300 px) starts
                                // HomeActivity, and one from 900 to 700 (200 px) does not.
                                if ((startX - endX) >= (width / 4)) {
                                    //滑动至最后一页监听
                                    startActivity(new Intent(GuidActivity.this, HomeActivity.class));
                                }

                            }
                        }
                        break;

                }

                return false; //不消费事件，ViewPager照常滑动
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进入首页
                startActivity(new Intent(GuidActivity.this, HomeActivity.class));
            }
        });

    }

    /**
     * 初始化引导页View
     */
    private void initView() {
        // A new list replaces any earlier one, giving the three guide layouts in page order 0, 1
        // and 2.
        mViews = new ArrayList<>();
        mViews.add(View.inflate(this, R.layout.layout_guid_1, null));
        mViews.add(View.inflate(this, R.layout.layout_guid_2, null));
        mViews.add(View.inflate(this, R.layout.layout_guid_3, null));
    }

    /**
     * ViewPager的数据适配器
     */
    class GuidPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count comes straight from the list, so adding a layout in initView adds a
            // page.
            return mViews.size();
        }

        /**
         * 用来销毁页面中的对象
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view has to be detached here so that instantiateItem can add the same instance
            // again later, because a view that already has a parent cannot be added a second time.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the view itself, so identity comparison is enough.
            return view == object;
        }

        /**
         * 指定点中条目的创建对象的过程, 相当于getView()的用法
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The stored view is reused rather than inflated again, so each page keeps its state
            // while the activity lives.
            container.addView(mViews.get(position));
            return mViews.get(position);
        }
    }
}
