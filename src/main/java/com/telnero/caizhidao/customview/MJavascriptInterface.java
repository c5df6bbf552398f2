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
        // current takes the index of the last exact match. If nothing matches, it keeps its
        // previous value, which starts at -1.
        for (int i=0;i<imageUrls.length;i++){
            if (imageUrls[i].equals(img)){
               current=i;
            }
            // Entries are decoded in place, so a later call compares img against the
            // already-decoded entries.
            if (imageUrls[i].contains("%")){
                imageUrls[i]=Uri.decode(imageUrls[i]);
            }
            Log.e("Images-Address: "+i,imageUrls[i].toString());
        }

        String clickImgUrl = img;
        if (img.contains("%")){
            clickImgUrl=Uri.decode(img);

        }
        Intent intent = new Intent();
        intent.putExtra("imageUrls", imageUrls);
        intent.putExtra("curImageUrl",clickImgUrl);
        intent.putExtra("current_count",current);
        intent.setClass(context, PhotoBrowserActivity.class);
        context.startActivity(intent);
    }

}
