package net.lanranor.appgrade.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.lanranor.framework.app.ContentFragment;

/**
 * A web page in the app: a URL, or with type "file" a page of the app's assets.
 */
public class WebViewFragment extends ContentFragment
{
	private static final String ARG_URL = "url";
	private static final String ARG_TITLE = "title";
	private static final String ARG_JAVASCRIPT = "javascript";
	private static final String ARG_DOM_STORAGE = "dom_storage";
	private static final String ARG_TYPE = "type";
	private static final String ARG_NAME = "name";

	public static final String TYPE_FILE = "file";
	private static final String ASSET_PREFIX = "file:///android_asset/";

	/**
	 * The two flags turn on what a web app needs: JavaScript and its DOM storage. The name is the
	 * page's name for the statistics.
	 */
	public static WebViewFragment newInstance(String url, String title, boolean javascript, boolean domStorage, String type, String name)
	{
		Bundle args = new Bundle();
		args.putString(ARG_URL, url);
		args.putString(ARG_TITLE, title);
		args.putBoolean(ARG_JAVASCRIPT, javascript);
		args.putBoolean(ARG_DOM_STORAGE, domStorage);
		args.putString(ARG_TYPE, type);
		args.putString(ARG_NAME, name);
		WebViewFragment fragment = new WebViewFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		Bundle args = getArguments();
		getBaseActivity().configureActionBar(args.getString(ARG_TITLE));

		WebView webView = new WebView(getActivity());
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setJavaScriptEnabled(args.getBoolean(ARG_JAVASCRIPT));
		webView.getSettings().setDomStorageEnabled(args.getBoolean(ARG_DOM_STORAGE));

		String url = args.getString(ARG_URL);
		webView.loadUrl(TYPE_FILE.equals(args.getString(ARG_TYPE)) ? ASSET_PREFIX + url : url);
		return webView;
	}
}
