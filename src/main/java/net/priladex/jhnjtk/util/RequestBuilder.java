package net.priladex.jhnjtk.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import java.io.File;
import java.util.WeakHashMap;

import org.apache.http.HttpHost;

public abstract class RequestBuilder {
	private static final Class[] viewParams = new Class[] { View.class };
	private static Class[] adapterViewParams = new Class[] {
			AdapterView.class, View.class, Integer.TYPE, Long.TYPE };
	private static Class[] absListParams = new Class[] { AbsListView.class,
			Integer.TYPE };
	private static final Class[] textParams = new Class[] { CharSequence.class,
			Integer.TYPE, Integer.TYPE, Integer.TYPE };
	private static Class[] intPairParams = new Class[] { Integer.TYPE,
			Integer.TYPE };
	private static final Class[] intParams = new Class[] { Integer.TYPE };
	private static Class[] paintParams = new Class[] { Integer.TYPE, Paint.class };
	private static WeakHashMap dialogs = new WeakHashMap();
	private View view;
	private Context context;
	Activity activity;
	protected View targetView;
	protected ObserverHost loadOptions;
	protected Object fallback;
	private CacheStrategy cacheStrategy;
	private int resourceId = 0;
	private HttpHost proxyHost;

	public RequestBuilder(Activity activity) {
		this.activity = activity;
	}

	public RequestBuilder(Context context) {
		this.context = context;
	}

	public RequestBuilder(View view) {
		this.view = view;
		this.targetView = view;
	}

	private void reset() {
		this.loadOptions = null;
		this.fallback = null;
		this.cacheStrategy = null;
		this.resourceId = 0;
		this.proxyHost = null;
	}

	private Context resolveContext() {
		return this.activity != null ? this.activity
				: (this.view != null ? this.view.getContext() : this.context);
	}

	public final RequestBuilder dismissDialog(Dialog dialog) {
		if (dialog != null) {
			try {
				dialogs.remove(dialog);
				dialog.dismiss();
			} catch (Exception e) {
			}
		}

		return this;
	}

	public final RequestBuilder showDialog(Dialog dialog) {
		if (dialog != null) {
			try {
				dialog.show();
				dialogs.put(dialog, null);
			} catch (Exception e) {
			}
		}

		return this;
	}

	public final RequestBuilder load(String path) {
		if (this.targetView instanceof ImageView) {
			ImageView imageView = (ImageView) this.targetView;
			ImageLoader.display(this.activity, this.resolveContext(), imageView,
					path, this.fallback, this.loadOptions, this.resourceId,
					this.proxyHost);
			this.reset();
		}

		return this;
	}

	public final RequestBuilder loadFile(String path, File target,
			CallbackTask task) {
		task.load(path).type(File.class).load(target);
		return this.applyTo(task);
	}

	public final RequestBuilder loadTyped(String path, Class type,
			CallbackTask task) {
		task.type(type).load(path);
		return this.applyTo(task);
	}

	public final RequestBuilder applyTo(CallbackTask task) {
		if (this.loadOptions != null) {
			task.options(this.loadOptions);
		}

		if (this.fallback != null) {
			task.fallback(this.fallback);
		}

		if (this.cacheStrategy != null) {
			task.cacheStrategy(this.cacheStrategy);
		}

		task.resourceId(this.resourceId);
		if (this.proxyHost != null) {
			task.proxy(this.proxyHost.getHostName(), this.proxyHost.getPort());
		}

		if (this.activity != null) {
			task.context(this.activity);
		} else {
			task.context(this.resolveContext());
		}

		this.reset();
		return this;
	}
}
