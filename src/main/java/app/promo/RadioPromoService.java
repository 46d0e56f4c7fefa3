/*
 * Fetches the list of radio promos from the API and, as a side effect, prefetches each promo's URL
 * through the local HTTP caching proxy on a background thread. The promo list is passed on
 * unchanged without waiting for the caching, which may finish after the Single has emitted.
 */
package app.promo;

import android.util.Log;

import com.amazonaws.util.IOUtils;
import com.gc.androidbats.repository.models.basic.RadioPromo;

import app.network.wiring.ApiService;
import com.danikula.videocache.HttpProxyCacheServer;

import kotlin.jvm.internal.Intrinsics;

import java.net.URL;
import java.util.List;

import rx.Single;
import rx.functions.Func1;

public final class RadioPromoService {
    private final ApiService network;
    private final HttpProxyCacheServer proxy;

    /**
     * Service for retrieving and caching radio promos.
     */
    public RadioPromoService(ApiService network, HttpProxyCacheServer proxy) {
        Intrinsics.checkParameterIsNotNull(network, "network");
        Intrinsics.checkParameterIsNotNull(proxy, "proxy");
        this.network = network;
        this.proxy = proxy;
    }

    /**
     * Fetches promos while caching them in the background.
     */
    public final Single<List<RadioPromo>> fetchPromos() {
        Single single = network.getPromos()
                .map(new Func1() {
                    @Override
                    public Object call(Object o1) {
                        List list = (List) o1;
                        RadioPromoService.this.cachePromos(list);
                        return list;
                    }
                }).toSingle();
        Intrinsics.checkExpressionValueIsNotNull(single, "network.getPromos()\n    \u2026\n            }.toSingle()");
        return single;
    }

    /**
     * Reading the whole stream from the proxy URL makes the proxy download and store the file; the
     * bytes read here are discarded. Any failure is logged and swallowed.
     */
    private final void cacheUrl(String url) {
        try {
            IOUtils.toByteArray(new URL(proxy.getProxyUrl(url)).openStream());
        } catch (Exception e) {
            Log.e("[RadioPromoService], ", "cacheUrl error: " + e.getLocalizedMessage());
        }
    }

    /**
     * Each call starts a new thread that walks the promos in order and skips URLs the proxy
     * already holds, so fetching the same promos again does little work. A failing URL does not
     * stop the rest.
     */
    private final void cachePromos(List<RadioPromo> promos) {
        new Thread() {
            @Override
            public void run() {
                for (RadioPromo promo : (List<RadioPromo>) promos) {
                    if (!RadioPromoService.this.getProxy().isCached(promo.getUrl())) {
                        RadioPromoService.this.cacheUrl(promo.getUrl());
                    }
                }
            }
        }.start();
    }

    public final HttpProxyCacheServer getProxy() {
        return proxy;
    }
}
