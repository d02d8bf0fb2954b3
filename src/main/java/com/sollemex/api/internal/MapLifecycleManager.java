/*
 * Holds back a view's lifecycle calls until a LifecycleDelegate exists. Each entry point either
 * forwards straight to the delegate or, while there is none, queues an IState and asks the
 * subclass for a delegate through setLifecycleDelegate. When the subclass passes a delegate to the
 * creator callback, the queued steps are replayed in the order they were added. Teardown calls
 * made before then cancel the matching queued step instead, and bundles received while waiting are
 * merged for onSaveInstanceState.
 */
package com.sollemex.api.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollemex.api.dynamic.LifecycleDelegate;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class MapLifecycleManager<T extends LifecycleDelegate> {

    /**
     * The delegate must be stored before the replay, because each queued step calls
     * mLifecycleDelegate rather than its argument. The queue is cleared afterwards, so a later
     * call replays nothing.
     */
    private final LifecycleDelegateCreator<T> mLifecycleDelegateCreator = new LifecycleDelegateCreator<T>() {
        public void create(T lifecycleDelegate) {
            mLifecycleDelegate = lifecycleDelegate;
            Iterator it = mStates.iterator();
            while (it.hasNext()) {
                ((IState) it.next()).onState(mLifecycleDelegate);
            }
            mStates.clear();
        }
    };
    private T mLifecycleDelegate;
    /**
     * Pending steps in call order, created lazily by addState. Their getState codes are 0 for
     * inflate, 1 for create, 2 for create view and 3 for resume.
     */
    private LinkedList<IState> mStates;
    /**
     * Merge of all bundles passed while no delegate existed; a key from a later bundle overwrites
     * the same key from an earlier one.
     */
    private Bundle mSavedInstanceState;

    /**
     * Adds a fixed text notice to the container. It stays until the queued create-view step calls
     * removeAllViews.
     */
    public void notice(FrameLayout frameLayout) {
        Context context = frameLayout.getContext();
        String notice = "反正现在有问题，看不了啦 ";
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        frameLayout.addView(linearLayout);
        TextView textView = new TextView(context);
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        textView.setText(notice);
        linearLayout.addView(textView);
    }

    public T getLifecycleDelegate() {
        return this.mLifecycleDelegate;
    }

    public void onCreate(final Bundle bundle) {
        addState(bundle, new IState() {
            public int getState() {
                return 1;
            }

            public void onState(LifecycleDelegate lifecycleDelegate) {
                MapLifecycleManager.this.mLifecycleDelegate.onCreate(bundle);
            }
        });
    }

    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // The FrameLayout is returned at once as a placeholder the caller can attach; the queued
        // step later swaps the delegate's view into it. If addState ran the step immediately, the
        // delegate is already set and no notice is added.
        final FrameLayout frameLayout = new FrameLayout(layoutInflater.getContext());
        addState(bundle, new IState() {
            public int getState() {
                return 2;
            }

            public void onState(LifecycleDelegate lifecycleDelegate) {
                frameLayout.removeAllViews();
                frameLayout.addView(MapLifecycleManager.this.mLifecycleDelegate.onCreateView(layoutInflater, viewGroup, bundle));
            }
        });
        if (this.mLifecycleDelegate == null) {
            notice(frameLayout);
        }
        return frameLayout;
    }

    public void onDestroy() {
        if (this.mLifecycleDelegate != null) {
            this.mLifecycleDelegate.onDestroy();
            return;
        }
        // Without a delegate, this drops a pending create step instead of forwarding. removeState
        // drops at most the last queued step, and only if its code is at least 1.
        removeState(1);
    }

    public void onDestroyView() {
        if (this.mLifecycleDelegate != null) {
            this.mLifecycleDelegate.onDestroyView();
            return;
        }
        removeState(2);
    }

    public void onInflate(final Activity activity, final Bundle attrs, final Bundle savedInstanceState) {
        addState(savedInstanceState, new IState() {
            public int getState() {
                return 0;
            }

            public void onState(LifecycleDelegate lifecycleDelegate) {
                MapLifecycleManager.this.mLifecycleDelegate.onInflate(activity, attrs, savedInstanceState);
            }
        });
    }

    /**
     * Unlike the other calls, this one is not queued, so a low-memory signal that arrives before
     * the delegate exists is dropped.
     */
    public void onLowMemory() {
        if (this.mLifecycleDelegate != null) {
            this.mLifecycleDelegate.onLowMemory();
        }
    }

    public void onPause() {
        if (this.mLifecycleDelegate != null) {
            this.mLifecycleDelegate.onPause();
            return;
        }
        // A resume followed by a pause, both before any delegate, leaves no resume step to replay.
        removeState(3);
    }

    public void onResume() {
        addState(null, new IState() {
            public int getState() {
                return 3;
            }

            public void onState(LifecycleDelegate lifecycleDelegate) {
                MapLifecycleManager.this.mLifecycleDelegate.onResume();
            }
        });
    }

    /**
     * Queued bundle data is merged only while no delegate exists; once the delegate is live it
     * writes the state itself.
     */
    public void onSaveInstanceState(Bundle bundle) {
        if (this.mLifecycleDelegate != null) {
            this.mLifecycleDelegate.onSaveInstanceState(bundle);
        } else if (this.mSavedInstanceState != null) {
            bundle.putAll(this.mSavedInstanceState);
        }
    }

    protected abstract void setLifecycleDelegate(LifecycleDelegateCreator<T> lifecycleDelegateCreator);

    /**
     * Runs the step at once when a delegate exists. Otherwise it queues the step, merges the
     * bundle, and asks the subclass for a delegate again on every queued step. A subclass that
     * calls the creator synchronously therefore triggers the replay right away.
     */
    private void addState(Bundle bundle, IState state) {
        if (this.mLifecycleDelegate != null) {
            state.onState(this.mLifecycleDelegate);
        } else {
            if (this.mStates == null) {
                this.mStates = new LinkedList();
            }
            this.mStates.add(state);
            if (bundle != null) {
                if (this.mSavedInstanceState == null) {
                    // The first bundle is cloned, so later putAll merges do not write into the
                    // caller's bundle.
                    this.mSavedInstanceState = ((Bundle) bundle.clone());
                } else {
                    this.mSavedInstanceState.putAll(bundle);
                }
            }
            setLifecycleDelegate(this.mLifecycleDelegateCreator);
        }
    }

    private void removeState(int state) {
        // For example, with create (1) and create view (2) queued, onDestroyView removes the
        // create-view step, and a later onDestroy then removes create.
        if ((!this.mStates.isEmpty()) && (((IState) this.mStates.getLast()).getState() >= state)) {
            this.mStates.removeLast();
        }
    }

    interface IState {
        int getState();

        void onState(LifecycleDelegate lifecycleDelegate);
    }
}
