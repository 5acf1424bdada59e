/*
 * Draws, into an offscreen image, a bar of unit length pivoted on a vertical axis above a cyan
 * lower region, with a black downward arrow and a blue upward arrow on the bar. Beside it, a plot
 * shows bar angle (0 to 180°) against position (-1 to 1) for the current density, with the present
 * state marked. setNuevo stores position and density, derives the angle with funcion and requests
 * a repaint. paint sets origin and scale from size and font before update draws both parts and
 * copies the image to the screen.
 */
package fluido20;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;

public class MiCanvas extends Canvas {
  /**
   * Pixel metrics written by origenEscalas and read by every drawing method.
   */
  int wAncho, wAlto, cAlto, cAncho, orgX, orgY;
  double escala;
  final double longitud = 1.0;  // longitud barra
  double angulo = Math.PI/3;
  double y, densidad;
  Polygon barra = new Polygon ();
  Polygon graf = new Polygon ();
  Image imag;
  Graphics gBuffer;
  Dimension dim;

  public MiCanvas () {
    setBackground(Color.white);
  }

  void origenEscalas (Graphics g) {
    wAncho = getSize().width;
    wAlto = getSize().height;
    cAlto = g.getFontMetrics().getHeight();
    cAncho = g.getFontMetrics().stringWidth("0");
    // Half the height less one digit width equals one unit: a 300-pixel-high canvas with 7-pixel
    // digits gives escala 143.
    escala = (wAlto/2-cAncho) / longitud;   // escala vertical
    orgX = 5*cAncho;
    orgY = wAlto/2;
  }

  /**
   * densidad must be stored before funcion runs, because funcion reads the field.
   */
  void setNuevo (double densidad, double pos ) {
    y = pos;
    this.densidad = densidad;
    angulo =  funcion (pos);
    repaint();
  }

  /**
   * Returns an angle in [0, π]: a positive position is divided by sqrt(1-densidad), any other by
   * sqrt(densidad), then acos is taken, clamping to 0 or π at the limit. With densidad 0.3 and
   * position -0.4, -0.4/0.548 ≈ -0.730, and acos gives about 137°.
   */
  double funcion (double yy) {   // angulo barra
    double ang;
    double limSup = Math.sqrt(1-densidad);
    double limInf = Math.sqrt(densidad);
    if (yy>0) {
      if (yy<limSup) {
        ang = Math.acos (yy/limSup);
      } else {
        ang = 0;
      }
    } else {
      if ( Math.abs(yy)<limInf ) {
        ang = Math.acos (yy/limInf);
      } else {
        ang = Math.PI;
      }
    }
    return (ang);
  }

  void dispositivo (Graphics g) {

    g.setColor(Color.cyan);
    int x1 = orgX + (int)(longitud*escala);
    g.fillRect(orgX, orgY, x1-orgX, wAlto-orgY);
    double coseno = Math.cos (angulo);
    double seno = Math.sin (angulo);
    // Reuses the polygon, adding four corners of a strip 4 pixels wide that runs longitud*escala
    // pixels from the pivot along (sin, cos) on screen, so angle 0 points straight down and π
    // straight up.
    barra.npoints = 0;
    int ancho = 4;  // dibuja barra
    int yPos = orgY - (int)(y*escala);
    x1 = orgX + (int)(ancho/2*coseno);
    int y1 = yPos - (int)(ancho/2*seno);
    barra.addPoint(x1,y1);
    int x2 = x1 + (int)(longitud*seno*escala);
    int y2 = y1 + (int)(longitud*coseno*escala);
    barra.addPoint(x2,y2);
    x1 = x2 - (int)(ancho*coseno);
    y1 = y2 + (int)(ancho*seno);
    barra.addPoint(x1,y1);
    x2 = x1 - (int)(longitud*seno*escala);
    y2 = y1 - (int)(longitud*coseno*escala);
    barra.addPoint(x2,y2);
    g.setColor(Color.black);
    g.fillPolygon(barra);
    g.drawLine(orgX,0,orgX,wAlto);
      // marcas del eje vertical
    for( int i = -10;i<=10;i+=2 ) {
      y1 = orgY - (int)(i*escala/10);
      g.drawLine (orgX, y1, orgX-cAncho, y1);
      String texto = String.valueOf ((double)i/10);
      g.drawString( texto, orgX-cAncho-g.getFontMetrics().
         stringWidth(texto), y1 + cAlto/4);
      y1 = orgY - (int)((i+1)*escala/10);
      g.drawLine (orgX, y1, orgX-cAncho, y1);
    }
    g.setColor (Color.red);
    g.fillOval (orgX-2,yPos-2,4,4);
    // The black arrow starts at the bar's midpoint, five line heights long per unit of densidad.
    y1 = orgY - (int)((y-longitud*coseno/2)*escala);
    x1 = orgX + (int)(longitud*seno*escala/2);
    int lonFlecha = (int)(5*cAlto*densidad);
    dibujaFlecha (g, lonFlecha, 3*Math.PI/2, Color.black, x1, y1);
    // For y >= 0 the blue arrow scales with the bar length beyond y/coseno; for y < 0 it scales
    // with y/coseno itself. Either way it starts at the middle of that stretch: at y -0.4 and
    // 137°, y/coseno ≈ 0.548, about 2.7 line heights.
    lonFlecha = (int)(5*cAlto*(longitud-y/coseno));
    x1 = orgX + (int)((longitud+y/coseno)*seno*escala/2);
    y1 = orgY - (int)((y-(longitud+y/coseno)*coseno/2)*escala);
    if (y<0) {
      lonFlecha = (int)(5*cAlto*y/coseno);
      x1 = orgX + (int)((y/coseno)*seno*escala/2);
      y1 = orgY - (int)((y-(y/coseno)*coseno/2)*escala);
    }
    dibujaFlecha (g, lonFlecha, Math.PI/2, Color.blue, x1, y1);
    g.setColor (Color.black);
    String texto = "ángulo: "+String.valueOf (Math.round(angulo*180/Math.PI));
    g.drawString (texto, orgX+10*cAncho, cAlto);
  }

  /**
   * fi uses math orientation, so its sine is subtracted on screen: π/2 points up and 3π/2 down.
   * Lengths under 1 draw nothing, and the head is two strokes half a line high, 30° back from the
   * shaft.
   */
  void dibujaFlecha (Graphics g, int lon, double fi, Color c, int x1, int y1) {
    int cap = g.getFontMetrics().getHeight()/2;
    if (lon<1) return;
    int x2 = x1 + (int)(lon*Math.cos(fi));
    int y2 = y1 - (int)(lon*Math.sin(fi));
    g.setColor (c);
    g.drawLine (x1,y1,x2,y2);
    int x3 = x2 - (int)(cap*Math.cos(fi-Math.PI/6));
    int y3 = y2 + (int)(cap*Math.sin(fi-Math.PI/6));
    g.drawLine (x2,y2,x3,y3);
    x3 = x2 - (int)(cap*Math.sin(-fi+Math.PI/3));
    y3 = y2 + (int)(cap*Math.cos(-fi+Math.PI/3));
    g.drawLine (x2,y2,x3,y3);
  }

  /**
   * The plot fills the area right of the cyan block: escalaX maps ±1 to that area's edges around
   * its centre, and escalaY maps 180° onto the height above the bottom axis, less one line.
   */
  void grafica (Graphics g) {
    int x1 = orgX + (int)(longitud*escala);
    int orgXgraf = x1 + (wAncho-x1)/2;
    int orgYgraf = wAlto - cAlto - cAncho;
    double escalaX = (wAncho-x1)/2.;
    double escalaY = (double)(orgYgraf - cAlto)/180;
    g.drawLine(x1,orgYgraf,wAncho,orgYgraf);  // ejes grafica
    g.drawLine(orgXgraf,0,orgXgraf,wAlto);
    graf.npoints = 0;
    for( int i = -10;i<=10;i+=2 ) {
      x1 = orgXgraf + (int)(i*escalaX/10);
      g.drawLine (x1, orgYgraf, x1, orgYgraf+cAncho);
      String texto = String.valueOf ((double)i/10);
      g.drawString( texto, x1-g.getFontMetrics().
         stringWidth(texto)/2, orgYgraf + cAncho + cAlto);
      x1 = orgXgraf + (int)((i+1)*escalaX/10);
      g.drawLine (x1, orgYgraf, x1, orgYgraf+cAncho);
    }
    for( int i = 0;i<=180;i+=30 ) {
      int y1 = orgYgraf - (int)(i*escalaY);
      g.drawLine (orgXgraf, y1, orgXgraf+cAncho, y1);
      String texto = String.valueOf (i);
      g.drawString (texto, orgXgraf+cAncho, y1 + cAlto/4);
      for( int j=1; j<3; j++){
        y1 = orgYgraf - (int)((i+10*j)*escalaY);
        g.drawLine (orgXgraf, y1, orgXgraf+cAncho, y1);
      }
    }
    // Samples funcion in steps of 0.02 from -1.0, about a hundred points, joined as one polyline.
    for( double x=-1.0; x<1.0; x+=2./100) {  // dibuja grafica
      double ang = funcion (x)*180/Math.PI;
      x1 = orgXgraf + (int)(x*escalaX);
      int y1 = orgYgraf - (int)(ang*escalaY);
      graf.addPoint(x1,y1);
    }
    g.setColor(Color.red);
    g.drawPolyline(graf.xpoints,graf.ypoints,graf.npoints);
    // Marks the current state, then dashes down to the position axis and across to the angle axis.
    // do-while draws at least one dash even when the point is already on an axis.
    x1 = orgXgraf + (int)(y*escalaX);
    int y1 = orgYgraf - (int)(angulo*escalaY*180/Math.PI);
    g.fillOval(x1-2,y1-2,4,4);
    int y2 = y1;
    do {
      g.drawLine (x1, y2, x1, y2+cAncho/2);
      y2 += cAncho;
    } while( y2 < orgYgraf);
    int x2 = x1;
    if (y>0) {
      do {
      g.drawLine (x2, y1, x2-cAncho/2, y1);
      x2 -= cAncho;
      } while( x2 > orgXgraf);
    }
    else {
      do {
      g.drawLine (x2, y1, x2+cAncho/2, y1);
      x2 += cAncho;
      } while( x2 < orgXgraf);
    }
  }

  /**
   * Only paint recomputes origin and scales; a repaint reaches update directly and reuses the last
   * metrics, which are zero before any paint.
   */
  public void paint (Graphics g) {   // calcula origen y escalas, y dibuja con update
    origenEscalas (g);
    update (g);
  }

  /**
   * The null test comes first, so dim is only read once set; the image is rebuilt on a size
   * change, and the screen receives just the finished frame.
   */
  public void update (Graphics g) {
    Dimension d = getSize();
    if ( (gBuffer == null) || (d.width != dim.width) || (d.height != dim.height) ) {
      dim = d;
      imag = createImage( d.width, d.height );
      gBuffer = imag.getGraphics();
    }
    gBuffer.setColor( getBackground() );
    gBuffer.fillRect( 0, 0, d.width, d.height );
    dispositivo (gBuffer);
    grafica (gBuffer );
    g.drawImage(imag,0,0,null);
  }

}
