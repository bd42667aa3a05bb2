/*
 * Pages through a list of material items in a ViewPager, one CaiLiaovpFragment per item, built as
 * child fragments on demand. setData has to store the list before the adapter is first asked for
 * pages, because the page count and each page's content are read from it; a null list gives zero
 * pages.
 */
package com.obmerex.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.mode.ShenLunResponse;

import java.util.List;

public class CaiLiaoListFragment extends BaseFragment {

    private MyViewPagerAdapter pagerAdapter;
    @BindView(R.id.vp_cailiao)
    ViewPager vpCailiao;
    private List<ShenLunResponse.DataBean.TimusBean.CailiaoBean> cailiao;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cailiao;
    }

    @Override
    protected void init() {
        // The page fragments are held by this fragment, so they come back with its view.
        pagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        vpCailiao.setAdapter(pagerAdapter);
    }

    @Override
    protected void addListeners() {

    }

    public void setData(List<ShenLunResponse.DataBean.TimusBean.CailiaoBean> cailiao) {
        this.cailiao = cailiao;
    }

    final class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is handed its item before it is returned, so its init finds the content
            // already set.
            CaiLiaovpFragment viewPagerFragment = new CaiLiaovpFragment();
            viewPagerFragment.setData(cailiao.get(position));
            // The loading dialog is dismissed as soon as the first page is built.
            loadingDialog.dismiss();
            return viewPagerFragment;
        }

        @Override
        public int getCount() {
            // A null list counts as empty instead of throwing.
            return cailiao == null ? 0 : cailiao.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

    }
}
