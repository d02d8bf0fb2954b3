/*
 * Serves the user list one page at a time as an Observable. A deferred request asks the server for
 * USERS_PER_PAGE users after lastIdQueried. CommonCache.getUsers then either replays a stored page
 * or subscribes to that request. Nothing is sent until the returned Observable is subscribed,
 * because Observable.create runs its call method only on subscription. The RxCache Reply is
 * unwrapped at the end, so callers receive just the list.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.UserContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.User;
import com.quarero.jmc.core.model.entity.response.UserListResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rx_cache.DynamicKey;
import io.rx_cache.EvictProvider;
import io.rx_cache.Reply;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 用户列表：按页从服务端获取，经CommonCache缓存
 */
public class UserModel extends BaseModel<ServiceManager, CacheManager> implements UserContract.Model {

    /**
     * Sent as perPage. To fetch the next page, pass the id of the last user received; for example,
     * after a page ending with id 25, pass 25.
     */
    public static final int USERS_PER_PAGE = 10;

    public UserModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<List<User>> getUsers(final int lastIdQueried, boolean update) {
        Observable<List<User>> users = Observable.create(new Observable.OnSubscribe<List<User>>() {
            @Override
            public void call(final Subscriber<? super List<User>> subscriber) {
                Map<String, String> params = new HashMap<>();
                // The key is sent as a decimal string, for example "25".
                params.put("since", String.valueOf(lastIdQueried));
                params.put("perPage", String.valueOf(USERS_PER_PAGE));
                mServiceManager.getCommonServiceDalegate().executeGet("user/account/getUsers", params, new BaseResponseCallback<UserListResponse>() {
                    @Override
                    public void onNext(UserListResponse response) {
                        // Exactly one list is emitted and the stream is then completed. A failure
                        // goes to onError instead, with no completion.
                        subscriber.onNext(response.getUsers());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(e);
                    }
                });
            }
        });
        // Each page is cached under the id it starts after; update evicts it for a fresh fetch.
        return mCacheManager.getCommonCache()
                .getUsers(users, new DynamicKey(lastIdQueried), new EvictProvider(update))
                .map(new Func1<Reply<List<User>>, List<User>>() {
                    @Override
                    public List<User> call(Reply<List<User>> reply) {
                        // Discards the Reply wrapper, including where RxCache says the data came
                        // from, and keeps only the list.
                        return reply.getData();
                    }
                });
    }
}
