/*
 * Builds an applet whose lower strip holds two read-only number fields, each with a horizontal
 * scrollbar under it, and a "Nuevo" button, while a MiCanvas fills the rest. Both scrollbars
 * report to a Barra listener built with this applet, and the two adjustment handlers here turn raw
 * scrollbar values into field text. Pressing the button parses both fields as doubles and hands
 * density and position to the canvas.
 */
package fluido20;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;

public class FluidoApplet20 extends Applet {

  Panel bevelPanel1 = new Panel();
  Panel bevelPanel2 = new Panel();
  Panel bevelPanel3 = new Panel();
  Label label1 = new Label();
  Button btnNuevo = new Button();
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  TextField textDensidad = new TextField();
  Panel bevelPanel5 = new Panel();
  Panel bevelPanel6 = new Panel();
  Panel bevelPanel4 = new Panel();
  Label label2 = new Label();
  TextField textPosicion = new TextField();
  Scrollbar sbPos = new Scrollbar();
  Scrollbar sbDensidad = new Scrollbar();
  FlowLayout flowLayout3 = new FlowLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  MiCanvas canvas;

  /**
   * Any exception from jbInit is only printed, so the applet keeps whatever layout was built
   * before the failure.
   */
  public void init () {
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit () throws Exception {
    
    // Integer.parseInt throws if the WIDTH or HEIGHT parameter is absent or not numeric, which
    // ends jbInit at this point.
    int ancho = Integer.parseInt( getParameter("WIDTH") );
    int alto = Integer.parseInt( getParameter("HEIGHT") );
    setSize (new Dimension(ancho,alto));

    canvas = new MiCanvas ();
    bevelPanel1.setBackground(Color.lightGray);
    label1.setText("Densidad barra");
    flowLayout2.setAlignment(FlowLayout.RIGHT);
    flowLayout2.setVgap(1);
    textDensidad.setText("0.3");
    textDensidad.setColumns(3);
    bevelPanel5.setLayout(borderLayout2);
    bevelPanel6.setLayout(borderLayout1);
    bevelPanel4.setLayout(flowLayout3);
    label2.setText("Posición barra");
    textPosicion.setText("-0.4");
    textPosicion.setColumns(3);
    textPosicion.setEditable(false);
    Barra barra = new Barra (this);
    sbPos.addAdjustmentListener(barra);
    sbDensidad.addAdjustmentListener(barra);
    // AWT scrollbars default to a visible amount of 10, so raising the maximum to 210 makes values
    // 0 to 200 reachable, which the position handler shows as -1.0 to 1.0; the start value 60
    // gives -0.4, matching the field's initial text.
    sbPos.setValue(60);
    sbPos.setMaximum(210);
    sbPos.setOrientation(Scrollbar.HORIZONTAL);
    // With the default maximum of 100 and the minimum raised to 10, density values run from 10 to
    // 90, shown as 0.1 to 0.9; the start value 30 gives the initial 0.3.
    sbDensidad.setValue(30);
    sbDensidad.setOrientation(Scrollbar.HORIZONTAL);
    sbDensidad.setMinimum(10);
    flowLayout3.setAlignment(FlowLayout.RIGHT);
    flowLayout3.setVgap(1);
    textDensidad.setEditable(false);
    btnNuevo.setLabel("Nuevo");
    btnNuevo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnNuevo_actionPerformed(e);
      }
    });
    flowLayout1.setVgap(7);
    bevelPanel1.setLayout(borderLayout3);
    bevelPanel2.setBackground(Color.gray);
    bevelPanel3.setLayout(flowLayout2);
    bevelPanel2.setLayout(flowLayout1);
    this.setLayout(borderLayout4);
    this.add(bevelPanel1, BorderLayout.SOUTH);
    this.add(canvas, BorderLayout.CENTER);
    bevelPanel1.add(bevelPanel2, BorderLayout.EAST);
    bevelPanel2.add(btnNuevo, null);
    bevelPanel1.add(bevelPanel5, BorderLayout.WEST);
    bevelPanel5.add(bevelPanel3, BorderLayout.CENTER);
    bevelPanel3.add(label1, null);
    bevelPanel3.add(textDensidad, null);
    bevelPanel5.add(sbDensidad, BorderLayout.SOUTH);
    bevelPanel1.add(bevelPanel6, BorderLayout.CENTER);
    bevelPanel6.add(bevelPanel4, BorderLayout.CENTER);
    bevelPanel4.add(label2, null);
    bevelPanel4.add(textPosicion, null);
    bevelPanel6.add(sbPos, BorderLayout.SOUTH);
    btnNuevo_actionPerformed(null);  // the canvas starts from the initial fields
  }


  /**
   * The event argument is never read, which lets jbInit call this with null; within this class the
   * canvas gets new values only here, so scrollbar changes reach it on the next press.
   */
  void btnNuevo_actionPerformed(ActionEvent e) {
    double densidad = Double.valueOf(textDensidad.getText()).doubleValue();
    double pos = Double.valueOf(textPosicion.getText()).doubleValue();
    canvas.setNuevo(densidad,pos);
  }

  public String getAppletInfo () {
    return ("(C) Autor Ejemplo. Universidad Ejemplo (Ejemplonia)");
  }


  /**
   * Shifts by 100, then divides by 100: 0 shows -1.0, 200 shows 1.0, and 60 shows -0.4.
   */
  void sbPos_adjustmentValueChanged(AdjustmentEvent e) {
    int valor = sbPos.getValue() - 100;
    textPosicion.setText(String.valueOf( (double)valor/100) );
  }

  /**
   * Divides by 100 with no shift, so 30 shows 0.3.
   */
  void sbDensidad_adjustmentValueChanged(AdjustmentEvent e) {
    int valor = sbDensidad.getValue();
    textDensidad.setText(String.valueOf( (double)valor/100) );
  }

}
