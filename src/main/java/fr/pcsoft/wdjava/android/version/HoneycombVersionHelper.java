package fr.pcsoft.wdjava.android.version;

import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.view.View;

import java.lang.reflect.Method;

/** Android 3.0 (HONEYCOMB): scroll range, mutable bitmaps and layer paints. */
public class HoneycombVersionHelper extends FroyoVersionHelper {

	/** Vertical scroll range of the view, read through its protected computeVerticalScrollRange. */
	@Override
	public int getViewScrollRange(View _view) {
		try {
			// computeVerticalScrollRange is protected, hence the reflection. Any failure, whether
			// reflective or thrown by the method, gives 0.
			Method methode = View.class.getDeclaredMethod("computeVerticalScrollRange");
			methode.setAccessible(true);
			return (Integer) methode.invoke(_view);
		} catch (Exception e) {
			return 0;
		}
	}

	@Override
	public void setBitmapMutable(BitmapFactory.Options _options, boolean _bMutable) {
		// true makes decoded bitmaps mutable, so they can be drawn on.
		_options.inMutable = _bMutable;
	}

	@Override
	public void setViewLayerPaint(View _view, int _nLayerType, Paint _p) {
		_view.setLayerType(_nLayerType, _p);
	}
}
