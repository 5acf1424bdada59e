package fluido20;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Listener of both scrollbars: hands each adjustment to the handler of the scrollbar it came from.
 */
class Barra implements AdjustmentListener {
  FluidoApplet20 applet;

  Barra (FluidoApplet20 applet) {
    this.applet = applet;
  }

  public void adjustmentValueChanged (AdjustmentEvent e) {
    // Every source but sbPos goes to the density handler, so register this listener on those two
    // only.
    if (e.getAdjustable() == applet.sbPos) {
      applet.sbPos_adjustmentValueChanged(e);
    } else {
      applet.sbDensidad_adjustmentValueChanged(e);
    }
  }
}
