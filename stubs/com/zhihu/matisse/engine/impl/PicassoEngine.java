// Stand-in for Matisse (com.zhihu.matisse): not the library, only what the app calls.
package com.zhihu.matisse.engine.impl;

/**
 * Names Picasso as the picker's image loader. The stand-in's picker is the system one, which loads
 * its own thumbnails, so this is only a setting.
 */
public class PicassoEngine {
}
