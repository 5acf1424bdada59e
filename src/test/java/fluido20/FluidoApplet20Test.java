/*
 * Opens the applet the way a user does, through VisorApplet.main with NAME=value arguments, and
 * finds the window it opened. Each test then checks the text fields, the canvas angle or a painted
 * pixel. Scrollbar moves and button presses are sent as AWT events straight to the components, so
 * the applet's listeners run as they would on user input. Every test opens its own window, and
 * cierra disposes of it afterwards.
 */
package fluido20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.image.BufferedImage;
import org.junit.After;
import org.junit.Test;

/**
 * Each use of the applet through the start that a user runs: VisorApplet.main opens the window.
 */
public class FluidoApplet20Test {
  Frame ventana;

  /**
   * main returns once the window is shown, so the window is found among all frames by being still
   * displayable; frames from earlier tests have been disposed. The applet is component 0 because
   * main adds nothing else to the frame.
   */
  FluidoApplet20 abre (String... args) {
    VisorApplet.main (args);
    for (Frame f : Frame.getFrames()) {
      if (f.isDisplayable()) ventana = f;
    }
    return ((FluidoApplet20) ventana.getComponent(0));
  }

  @After
  public void cierra () {
    ventana.dispose ();
  }

  /**
   * setValue alone fires no adjustment event, so the event is dispatched by hand to reach the
   * scrollbar's listeners with the same value.
   */
  void mueve (Scrollbar sb, int valor) {
    sb.setValue (valor);
    sb.dispatchEvent (new AdjustmentEvent(sb, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
        AdjustmentEvent.TRACK, valor));
  }

  BufferedImage pinta (MiCanvas canvas) {  // as the toolkit does on show, expose or resize
    BufferedImage imagen = new BufferedImage (canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
    canvas.paint (imagen.getGraphics ());
    return (imagen);
  }

  void pulsaNuevo (FluidoApplet20 applet) {
    applet.btnNuevo.dispatchEvent (new ActionEvent(applet.btnNuevo, ActionEvent.ACTION_PERFORMED, "Nuevo"));
  }

  @Test
  public void arrancaConSuTamanoYValores () {
    FluidoApplet20 applet = abre ("WIDTH=600", "HEIGHT=400");
    assertTrue (ventana.isShowing());
    assertEquals (applet.getAppletInfo(), ventana.getTitle());
    assertEquals (new Dimension(600,400), applet.getSize());
    assertEquals ("0.3", applet.textDensidad.getText());
    assertEquals ("-0.4", applet.textPosicion.getText());
    MiCanvas canvas = applet.canvas;
    // 137 degrees is the same angle MiCanvasTest expects from funcion at density 0.3 and position
    // -0.4.
    assertEquals (137, Math.round (Math.toDegrees (canvas.angulo)));
    BufferedImage imagen = pinta (canvas);
    assertEquals (Color.cyan.getRGB(), imagen.getRGB (canvas.orgX+1, canvas.getHeight()-2));
  }

  @Test
  public void sinAnchoNoHayControles () {
    FluidoApplet20 applet = abre ("HEIGHT=400");
    // Without WIDTH the applet adds no components at all.
    assertEquals (0, applet.getComponentCount());
  }

  @Test
  public void barraDePosicion () {
    FluidoApplet20 applet = abre ("WIDTH=600", "HEIGHT=400");
    mueve (applet.sbPos, 160);
    assertEquals ("0.6", applet.textPosicion.getText());
    // The density field stays unchanged, so moving one scrollbar updates only its own field.
    assertEquals ("0.3", applet.textDensidad.getText());
  }

  @Test
  public void barraDeDensidad () {
    FluidoApplet20 applet = abre ("WIDTH=600", "HEIGHT=400");
    mueve (applet.sbDensidad, 45);
    assertEquals ("0.45", applet.textDensidad.getText());
    assertEquals ("-0.4", applet.textPosicion.getText());
  }

  @Test
  public void nuevoCalculaYDibuja () {
    FluidoApplet20 applet = abre ("WIDTH=600", "HEIGHT=400");
    MiCanvas canvas = applet.canvas;
    pulsaNuevo (applet);
    assertEquals (0.3, canvas.densidad, 0);
    assertEquals (-0.4, canvas.y, 0);
    assertEquals (137, Math.round (Math.toDegrees (canvas.angulo)));
    BufferedImage imagen = pinta (canvas);
    assertEquals (Color.cyan.getRGB(), imagen.getRGB (canvas.orgX+1, canvas.getHeight()-2));
    // Moving the density scrollbar changes nothing on the canvas until Nuevo is pressed again,
    // which then gives 0.45 and 127 degrees.
    mueve (applet.sbDensidad, 45);
    pulsaNuevo (applet);
    assertEquals (0.45, canvas.densidad, 0);
    assertEquals (127, Math.round (Math.toDegrees (canvas.angulo)));
  }
}
