package com.telnero.caizhidao.customview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.telnero.caizhidao.activity.PhotoBrowserActivity;

/**
 * Object exposed to page JavaScript. openImage opens the photo browser at the tapped image.
 */
public class MJavascriptInterface {

    private Context context;
    private String[] imageUrls;
    private int current=-1;

    public MJavascriptInterface(Context context,String[] imageUrls) {
        this.context = context;
        this.imageUrls=imageUrls;
    }

    @JavascriptInterface
    public void openImage(String img) {
        // current takes the index of the last exact match, or -1 if nothing matches.
        current = -1;
        String[] decodedUrls = imageUrls.clone();
        for (int i=0;i<imageUrls.length;i++){
            if (imageUrls[i].equals(img)){
               current=i;
            }
            // Entries are decoded into a copy, so a later call still compares img against
            // the original entries.
            if (imageUrls[i].contains("%")){
                decodedUrls[i]=Uri.decode(imageUrls[i]);
            }
            Log.e("Images-Address: "+i,decodedUrls[i].toString());
        }

        String clickImgUrl = img;
        if (img.contains("%")){
            clickImgUrl=Uri.decode(img);

        }
        Intent intent = new Intent();
        intent.putExtra("imageUrls", decodedUrls);
        intent.putExtra("curImageUrl",clickImgUrl);
        intent.putExtra("current_count",current);
        intent.setClass(context, PhotoBrowserActivity.class);
        context.startActivity(intent);
    }

}
