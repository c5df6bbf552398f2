/*
 * A WebViewClient that turns JavaScript on when a page starts and when it finishes. After each
 * page finishes, it injects a script that makes every img element call openImage with its src on a
 * JavaScript object registered as imagelistener.
 */
package com.telnero.caizhidao.customview;

import android.graphics.Bitmap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {

	@Override
	public void onPageFinished(WebView view, String url) {
		// JavaScript must be enabled before the loadUrl injection below can run.
		WebSettings webSettings = view.getSettings();
		webSettings.setJavaScriptEnabled(true);
		super.onPageFinished(view, url);
		addImageClickListener(view);//待网页加载完全后设置图片点击的监听方法
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		WebSettings webSettings = view.getSettings();
		webSettings.setJavaScriptEnabled(true);
		super.onPageStarted(view, url, favicon);
	}
	
	private void addImageClickListener(WebView webView) {
	     //这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是发挥的时候可以调用自己的openImage方法
	    webView.loadUrl("javascript:(function(){"
	             + "var objs = document.getElementsByTagName(\"img\"); "
	             + " for(var i=0;i<objs.length;i++)  " + "{"
	             + "    objs[i].onclick=function()  " + "      {  "
	             + "          window.imagelistener.openImage(this.src);  "
	             + "      }  " + "}" + "})()");
	 }

}
