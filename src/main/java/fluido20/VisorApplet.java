package fluido20;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;

/**
 * Stands in for the browser or applet viewer that hosts FluidoApplet20: takes the applet tag's
 * parameters as NAME=value arguments, hands them to the applet, and shows it in a window.
 */
public class VisorApplet implements AppletStub {
  HashMap<String,String> parametros = new HashMap<String,String> ();

  public static void main (String[] args) {
    VisorApplet visor = new VisorApplet ();
    for (String arg : args) {
      int i = arg.indexOf ('=');
      // Only arguments with a name before '=' count. Names are upper-cased so lookups ignore case,
      // and a repeated name keeps its last value.
      if (i > 0) visor.parametros.put (arg.substring(0,i).toUpperCase(), arg.substring(i+1));
    }
    FluidoApplet20 applet = new FluidoApplet20 ();
    // The stub is set before init so the parameters can be read there.
    applet.setStub (visor);
    applet.init ();
    final Frame ventana = new Frame (applet.getAppletInfo());
    ventana.add (applet);
    // MiCanvas has no preferred size, so the window takes the size that init gave the applet.
    applet.setPreferredSize (applet.getSize());
    ventana.pack ();
    ventana.addWindowListener (new WindowAdapter() {
      public void windowClosing (WindowEvent e) {
        ventana.dispose ();
      }
    });
    ventana.setVisible (true);
    applet.start ();
  }

  public String getParameter (String nombre) {
    // Upper-cased to match the stored keys. An unknown name gives null.
    return (parametros.get (nombre.toUpperCase()));
  }

  public boolean isActive () {
    return (true);
  }

  public URL getDocumentBase () {
    return (null);
  }

  /**
   * There is no page or host context, so applet code asking for these gets null.
   */
  public URL getCodeBase () {
    return (null);
  }

  public AppletContext getAppletContext () {
    return (null);
  }

  /**
   * Resize requests are ignored, and the window keeps the size pack gave it.
   */
  public void appletResize (int ancho, int alto) {
  }
}
