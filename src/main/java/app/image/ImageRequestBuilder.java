/*
 * Collects optional image request settings in mutable fields and turns them into an ImageRequest
 * in build(), where each unset value falls back to values carried over from an earlier request and
 * then to the ImageDefaults in defaults. One constructor starts from DefaultValues.imageDefaults
 * with everything else unset. The other copies an existing ImageRequest and keeps its resolved
 * lifecycle, size resolver and scale only for the same Context. Setters return this for chaining,
 * and build() also stores the explicitly set values in RequestOptions so a later copy can tell set
 * values from resolved ones.
 */
package app.image;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.List;

import java.util.Collections;

import okhttp3.Headers;

import kotlinx.coroutines.CoroutineDispatcher;

import builders.OverlayContentBuilder;
import imageutils.DefaultValues;
import imageutils.ImageUtils;
import size.Dimension;
import size.DisplaySizeResolver;
import size.FixedSizeResolver;
import size.Precision;
import size.Scale;
import size.Size;
import size.SizeResolver;
import size.ViewSizeResolver;
import ib.ValueHolder;
import transition.CrossfadeTransitionFactory;
import transition.TransitionFactory;

/**
 * 用于创建{@link ImageRequest}的构建器。
 */
public final class ImageRequestBuilder {

    /**
     * 上下文
     */
    public final Context context;

    /**
     * 默认选项
     */
    public ImageDefaults defaults;

    /**
     * 请求数据
     */
    public Object data;

    /**
     * 请求目标
     */
    public ValueHolder target;

    /**
     * 精度
     */
    public Precision precision;

    /**
     * 图像转换
     */
    public List transformations;

    /**
     * 过渡效果工厂
     */
    public TransitionFactory decoderFactory;

    /**
     * 请求头
     */
    public final Headers.Builder headers;

    /**
     * 请求标签
     */
    public final LinkedHashMap tags;

    /**
     * 默认为 true
     */
    public final boolean allowHardware;

    /**
     * 默认为 true
     */
    public final boolean allowConversion;

    /**
     * 缓存策略
     */
    public CachePolicy memoryCachePolicy;

    /**
     * 附加内容的构建器
     */
    public final OverlayContentBuilder interceptor;

    /**
     * 宽度
     */
    public Integer width;

    /**
     * 高度
     */
    public Integer height;

    /**
     * 尺寸解析器
     */
    public SizeResolver sizeResolver;

    /**
     * 图像缩放
     */
    public Scale scale;

    /**
     * 生命周期
     */
    public Lifecycle lifecycle;

    /**
     * 默认尺寸解析器
     */
    public SizeResolver defaultSizeResolver;

    /**
     * 默认缩放方式
     */
    public Scale defaultScale;

    /**
     * Only the context and defaults are filled in; each nullable setting stays null so build()
     * resolves it, and transformations start as an empty list rather than null.
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = DefaultValues.imageDefaults;
        this.data = null;

        this.target = null;
        this.precision = null;
        this.transformations = Collections.emptyList();
        this.decoderFactory = null;
        // headers, tags and interceptor are final and null here, so build() uses
        // ImageUtils.emptyHeaders, Tags.EMPTY and OverlayContent.EMPTY for a builder made this
        // way.
        this.headers = null;
        this.tags = null;
        // These final flags are true for a new builder; the copy constructor takes them from the
        // copied request instead.
        this.allowHardware = true;
        this.allowConversion = true;
        this.memoryCachePolicy = null;

        this.interceptor = null;

        this.width = null;
        this.height = null;
        this.sizeResolver = null;
        this.scale = null;
        this.lifecycle = null;
        this.defaultSizeResolver = null;
        this.defaultScale = null;
    }

    /**
     * 创建一个 {@link ImageRequest}.
     */
    public final ImageRequest build() {
        // Null data is replaced by EmptyData.INSTANCE, so a built request never carries null data.
        Object data = this.data;
        if (data == null) {
            data = EmptyData.INSTANCE;
        }
        ValueHolder value = this.target;
        ImageDefaults imageDefaults = this.defaults;
        // The bitmap config always comes from the defaults; no builder field overrides it.
        Bitmap.Config config = imageDefaults.bitmapConfig;
        Precision dimension = this.precision;
        if (dimension == null) {
            dimension = imageDefaults.precision;
        }
        List list = this.transformations;
        TransitionFactory decoderFactory = this.decoderFactory;
        // A null factory, including the one crossfade(false) sets, becomes the defaults' factory
        // rather than no transition.
        if (decoderFactory == null) {
            decoderFactory = imageDefaults.decoderFactory;
        }
        // A non-null headers builder is built into Headers; otherwise ImageUtils.emptyHeaders is
        // used.
        Headers.Builder resolvedHeaders = this.headers;
        Headers headers = null;
        if (resolvedHeaders != null) {
            headers = resolvedHeaders.build();
        }
        if (headers != null) {
            Bitmap.Config[] bitmapConfigs = ImageUtils.bitmapConfigs;
        } else {
            headers = ImageUtils.emptyHeaders;
        }
        LinkedHashMap linkedHashMap = this.tags;
        Tags tag = null;
        // The tag map is copied into a new LinkedHashMap, so later changes to the builder's map do
        // not reach the built Tags.
        if (linkedHashMap != null) {
            tag = new Tags(new LinkedHashMap(linkedHashMap));
        }
        if (tag == null) {
            tag = Tags.EMPTY;
        }
        // Hardware, RGB565, disk and network cache settings come only from the defaults; the
        // memory cache policy is the one policy the builder can override.
        ImageDefaults currentDefaults = this.defaults;
        boolean defaultHardware = currentDefaults.allowHardware;
        boolean defaultRgb565 = currentDefaults.allowRgb565;
        CachePolicy diskCachePolicy = currentDefaults.diskCachePolicy;
        CachePolicy requestedMemoryPolicy = this.memoryCachePolicy;
        CachePolicy defaultMemoryPolicy = currentDefaults.memoryCachePolicy;
        CachePolicy memoryPolicy = requestedMemoryPolicy == null ? defaultMemoryPolicy : requestedMemoryPolicy;
        CachePolicy networkCachePolicy = this.defaults.networkCachePolicy;
        // All four dispatchers are taken straight from the defaults.
        CoroutineDispatcher interceptorDispatcher = imageDefaults.interceptorDispatcher;
        CoroutineDispatcher fetcherDispatcher = imageDefaults.fetcherDispatcher;
        CoroutineDispatcher decoderDispatcher = imageDefaults.decoderDispatcher;
        CoroutineDispatcher transformationDispatcher = imageDefaults.transformationDispatcher;
        // An explicit or carried-over lifecycle wins; otherwise it is found from the context.
        Lifecycle lifecyclie = this.lifecycle;
        if (lifecyclie == null) {
            Context context = this.context;
            // 沿 ContextWrapper 链查找 LifecycleOwner
            while (true) {
                // Each ContextWrapper is unwrapped through getBaseContext until a LifecycleOwner
                // or a non-wrapper context is reached, so a wrapper around an owner resolves after
                // one step.
                if (context instanceof LifecycleOwner) {
                    lifecyclie = ((LifecycleOwner) context).getLifecycle();
                } else {
                    if (context instanceof ContextWrapper) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    } else {
                        lifecyclie = null;
                    }
                }
                // When no owner is found, or the owner returns no lifecycle,
                // GlobalLifecycle.instance is used, so the request always has a lifecycle.
                if (lifecyclie == null) {
                    lifecyclie = GlobalLifecycle.instance;
                }
                break;
            }
        }
        // Order is the explicit resolver, then the one carried from a copied request, then a
        // DisplaySizeResolver for this.context.
        SizeResolver sizeResolver = this.sizeResolver;
        if (sizeResolver == null) {
            sizeResolver = this.defaultSizeResolver;
            if (sizeResolver == null) {
                sizeResolver = new DisplaySizeResolver(context);
            }
        }
        // Order is the explicit scale, then the carried-over scale, then Scale.FIT.
        Scale scale = this.scale;
        if (scale == null) {
            scale = this.defaultScale;
            if (scale == null) {
                if (this.sizeResolver instanceof ViewSizeResolver) {
                    ViewSizeResolver viewSizeResolver = (ViewSizeResolver) this.sizeResolver;
                }
                scale = Scale.FIT;
            }
        }
        OverlayContentBuilder contentBuilder = this.interceptor;
        OverlayContent content = null;
        // Overlay entries are copied into a new map; with no builder the shared
        // OverlayContent.EMPTY is used.
        if (contentBuilder != null) {
            content = new OverlayContent(new LinkedHashMap(contentBuilder.entries));
        }
        if (content == null) {
            content = OverlayContent.EMPTY;
        }
        Integer width = this.width;
        Integer height = this.height;
        // RequestOptions keep only the explicitly set values, which may be null. For example, a
        // request built without a precision yields a copy whose precision is again null and is
        // resolved from its own defaults.
        SizeResolver explicitSizeResolver = this.sizeResolver;
        Scale explicitScale = this.scale;
        TransitionFactory explicitDecoderFactory = this.decoderFactory;
        Precision explicitPrecision = this.precision;
        CachePolicy explicitMemoryPolicy = this.memoryCachePolicy;
        RequestOptions options = new RequestOptions(explicitSizeResolver, explicitScale, explicitDecoderFactory, explicitPrecision, explicitMemoryPolicy);
        ImageDefaults requestDefaults = this.defaults;
        boolean allowHardware = this.allowHardware;
        boolean allowConversion = this.allowConversion;
        Context requestContext = this.context;
        ImageRequest request = new ImageRequest(requestContext, data, value, config, dimension, list, decoderFactory, headers, tag, allowHardware, defaultHardware, defaultRgb565, allowConversion, diskCachePolicy, memoryPolicy, networkCachePolicy, interceptorDispatcher, fetcherDispatcher, decoderDispatcher, transformationDispatcher, lifecyclie, sizeResolver, scale, content, width, height, options, requestDefaults);
        // fallbackRes is not a constructor argument, so it is set on the request afterwards.
        request.fallbackRes = this.fallbackRes;
        return request;
    }

    /**
     * 选择交叉淡入淡出过渡效果。
     */
    public final ImageRequestBuilder crossfade() {
        // Uses a fixed 100 ms duration, the same value crossfade(true) uses.
        this.decoderFactory = new CrossfadeTransitionFactory(100);
        return this;
    }

    /**
     * 图像宽高相同
     *
     * @param size 图像尺寸
     */
    public final ImageRequestBuilder size(int size) {
        // Both dimensions take the same value, for example size(200) gives Size(Dimension(200),
        // Dimension(200)) in a FixedSizeResolver.
        int intValue = size;
        Size sizeResolver = new Size(new Dimension(intValue), new Dimension(intValue));
        this.sizeResolver = new FixedSizeResolver(sizeResolver);
        // Clearing the carried-over values makes build() find the lifecycle from the context again
        // and fall back to Scale.FIT unless a scale is set.
        this.lifecycle = null;
        this.defaultSizeResolver = null;
        this.defaultScale = null;
        return this;
    }

    /**
     * Reads the explicit settings from request.options rather than the resolved fields, so
     * settings that were unset in the copied request stay unset here.
     */
    public ImageRequestBuilder(ImageRequest request, Context context) {
        this.context = context;
        this.defaults = request.defaults;
        this.data = request.data;
        this.target = request.target;
        this.precision = request.options.precision;
        this.transformations = request.transformations;
        this.decoderFactory = request.options.decoderFactory;
        // Headers and tags go into new builders and maps, so edits here leave the copied request
        // unchanged.
        this.headers = request.headers.newBuilder();

        this.tags = new LinkedHashMap(request.tags.values);
        this.allowHardware = request.allowHardware;

        this.allowConversion = request.allowConversion;
        this.memoryCachePolicy = request.options.memoryCachePolicy;

        OverlayContent overlay = request.overlay;
        this.interceptor = new OverlayContentBuilder(overlay);

        this.width = request.width;
        this.height = request.height;
        this.sizeResolver = request.options.sizeResolver;
        this.scale = request.options.scale;
        // This is a reference comparison; only the identical Context instance keeps the resolved
        // lifecycle, size resolver and scale as fallbacks, and any other context clears them so
        // build() resolves them again.
        if (request.context == context) {
            this.lifecycle = request.lifecycle;
            this.defaultSizeResolver = request.sizeResolver;
            this.defaultScale = request.scale;
            return;
        }
        this.lifecycle = null;
        this.defaultSizeResolver = null;
        this.defaultScale = null;
    }

    /**
     * The drawable shown when there is nothing to load or loading fails; 0 for none.
     */
    public int fallbackRes;

    /**
     * Null is allowed and becomes EmptyData.INSTANCE in build().
     */
    public final ImageRequestBuilder data(Object data) {
        this.data = data;
        return this;
    }

    /**
     * With true, the loaded image fades in over the default time; with false, it shows at once.
     */
    public final ImageRequestBuilder crossfade(boolean enable) {
        // False stores null, which build() replaces with the defaults' factory.
        this.decoderFactory = enable ? new CrossfadeTransitionFactory(100) : null;
        return this;
    }

    /**
     * The duration is passed on unchecked.
     */
    public final ImageRequestBuilder crossfade(int durationMillis) {
        this.decoderFactory = new CrossfadeTransitionFactory(durationMillis);
        return this;
    }

    /**
     * Passing null makes build() use the defaults' memory cache policy again.
     */
    public final ImageRequestBuilder memoryCachePolicy(CachePolicy policy) {
        this.memoryCachePolicy = policy;
        return this;
    }

    /**
     * The usual setup of a request: the loaded image fades in.
     */
    public final ImageRequestBuilder prepare() {
        // Same effect as crossfade().
        return crossfade();
    }
}
