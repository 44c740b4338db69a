package com.li.newhuangjinbo.mvp.ui.activity;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.ListPreloader.PreloadModelProvider;
import com.bumptech.glide.ListPreloader.PreloadSizeProvider;
import com.bumptech.glide.RequestManager;

/**
 * A ready to use preloading scroll listener for the {@link RecyclerView} widget,
 * which also forwards scroll state changes to an optional listener.
 *
 * @param <T> The type of the model that represents the items in the view that
 *            you wish to preload.
 */
public final class RecyclerViewPreloader<T> extends RecyclerView.OnScrollListener {
    /**
     * Adapts RecyclerView scroll callbacks for ListPreloader. This object holds the only reference
     * to the preloader built in the constructor.
     */
    private final RecyclerToListViewScrollListener recyclerScrollListener;
    /**
     * Optional and package-private. While it is null, scroll state changes go only to the
     * superclass.
     */
    OnScrollStateChangeLisenter onScrollStateChangeLisenter;

    /**
     * Constructs a new RecyclerViewPreloader using
     * {@link Glide#with(Activity)}.
     *
     * @param activity                The {@link Activity} that hosts the
     *                                view containing the recyclerView.
     * @param preloadModelProvider    A {@link com.bumptech.glide.ListPreloader.PreloadModelProvider}
     *                                that provides the specific resource to request when an
     *                                item approaches the current screen.
     * @param preloadDimensionsProvider A {@link com.bumptech.glide.ListPreloader.PreloadSizeProvider} that
     *                                returns the dimensions for the resource to preload.
     * @param maxPreload              The maximum number of items to preload.
     */
    public RecyclerViewPreloader(@NonNull Activity activity, @NonNull PreloadModelProvider<T> preloadModelProvider,
                                 @NonNull PreloadSizeProvider<T> preloadDimensionsProvider, int maxPreload) {
        this(Glide.with(activity), preloadModelProvider, preloadDimensionsProvider, maxPreload);
    }

    /**
     * Constructs a new RecyclerViewPreloader using
     * {@link Glide#with(FragmentActivity)}.
     *
     * @param activity                The {@link FragmentActivity} that hosts the
     *                                view containing the recyclerView.
     * @param preloadModelProvider    A {@link com.bumptech.glide.ListPreloader.PreloadModelProvider} that
     *                                provides the specific resource to request when an
     *                                item approaches the current screen.
     * @param preloadDimensionsProvider A {@link com.bumptech.glide.ListPreloader.PreloadSizeProvider} that
     *                                returns the dimensions for the resource to preload.
     * @param maxPreload              The maximum number of items to preload.
     */
    public RecyclerViewPreloader(@NonNull FragmentActivity activity, @NonNull PreloadModelProvider<T> preloadModelProvider,
                                 @NonNull PreloadSizeProvider<T> preloadDimensionsProvider, int maxPreload) {
        this(Glide.with(activity), preloadModelProvider, preloadDimensionsProvider, maxPreload);
    }

    /**
     * Constructs a new RecyclerViewPreloader using
     * {@link Glide#with(Fragment)}.
     *
     * @param fragment                The support {@link Fragment} that hosts
     *                                the view containing the recyclerView.
     * @param preloadModelProvider    A {@link com.bumptech.glide.ListPreloader.PreloadModelProvider} that
     *                                provides the specific resource to request when an
     *                                item approaches the current screen.
     * @param preloadDimensionsProvider A {@link com.bumptech.glide.ListPreloader.PreloadSizeProvider} that
     *                                returns the dimensions for the resource to preload.
     * @param maxPreload              The maximum number of items to preload.
     */
    public RecyclerViewPreloader(@NonNull Fragment fragment, @NonNull PreloadModelProvider<T> preloadModelProvider,
                                 @NonNull PreloadSizeProvider<T> preloadDimensionsProvider, int maxPreload) {
        this(Glide.with(fragment), preloadModelProvider, preloadDimensionsProvider, maxPreload);
    }

    /**
     * Constructs a new RecyclerViewPreloader using
     * {@link Glide#with(android.app.Fragment)}.
     *
     * @param fragment                The {@link android.app.Fragment} that
     *                                hosts the view containing the recyclerView.
     * @param preloadModelProvider    A {@link com.bumptech.glide.ListPreloader.PreloadModelProvider} that
     *                                provides the specific resource to request when an
     *                                item approaches the current screen.
     * @param preloadDimensionsProvider A {@link com.bumptech.glide.ListPreloader.PreloadSizeProvider} that
     *                                returns the dimensions for the resource to preload.
     * @param maxPreload              The maximum number of items to preload.
     */
    @SuppressWarnings("deprecation")
    @Deprecated
    public RecyclerViewPreloader(@NonNull android.app.Fragment fragment, @NonNull PreloadModelProvider<T> preloadModelProvider,
                                 @NonNull PreloadSizeProvider<T> preloadDimensionsProvider, int maxPreload) {
        this(Glide.with(fragment), preloadModelProvider, preloadDimensionsProvider, maxPreload);
    }

    /**
     * All other constructors delegate here. Preload requests go through the given RequestManager.
     * maxPreload caps how many items past the visible range are requested.
     */
    public RecyclerViewPreloader(@NonNull RequestManager glide, @NonNull PreloadModelProvider<T> preloadModelProvider,
                                 @NonNull PreloadSizeProvider<T> preloadDimensionsProvider, int maxPreload) {
        ListPreloader<T> preloader =
                new ListPreloader<>(glide, preloadModelProvider, preloadDimensionsProvider, maxPreload);
        this.recyclerScrollListener = new RecyclerToListViewScrollListener(preloader);
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // Only scroll movement drives preloading; scroll state changes never reach the preloader.
        recyclerScrollListener.onScrolled(view, dx, dy);
    }


    /**
     * Lets a caller react to scroll state changes, such as pausing work while flinging, without
     * adding a second scroll listener.
     */
    public interface OnScrollStateChangeLisenter {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);
    }

    /**
     * Holds a single listener, so a new one replaces the old, and passing null removes it.
     */
    public void setOnScrollStateChangeLisenter(OnScrollStateChangeLisenter onScrollStateChangeLisenter) {
        this.onScrollStateChangeLisenter = onScrollStateChangeLisenter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The null check lets scroll state changes be ignored when no listener is set.
        if (onScrollStateChangeLisenter != null) {
            onScrollStateChangeLisenter.onScrollStateChanged(recyclerView, newState);
        }

    }
}
