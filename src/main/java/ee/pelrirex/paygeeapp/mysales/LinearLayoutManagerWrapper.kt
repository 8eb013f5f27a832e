package ee.pelrirex.paygeeapp.mysales

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical LinearLayoutManager for lists whose whole content is swapped and diffed, as search
 * results are: predictive item animations are off, so a layout never reads stale positions.
 */
class LinearLayoutManagerWrapper(context: Context) : LinearLayoutManager(context) {

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
