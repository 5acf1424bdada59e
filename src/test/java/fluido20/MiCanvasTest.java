/*
 * Checks the angle that funcion gives for a pivot position at a set density, with the pivot above,
 * below and at the water surface.
 */
package fluido20;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MiCanvasTest {

  MiCanvas canvas = new MiCanvas ();

  @Test
  public void pivoteSobreElAgua () {
    canvas.densidad = 0.36;   // limSup = 0.8
    assertEquals (Math.acos (0.5), canvas.funcion (0.4), 1e-9);
    // 0.95 lies above limSup 0.8, so the angle is 0.
    assertEquals (0, canvas.funcion (0.95), 1e-9);
  }

  @Test
  public void pivoteBajoElAgua () {
    canvas.densidad = 0.3;    // limInf = 0.548
    assertEquals (137, Math.round (Math.toDegrees (canvas.funcion (-0.4))));
    // -0.6 lies below limInf, so the angle is π.
    assertEquals (Math.PI, canvas.funcion (-0.6), 1e-9);
  }

  @Test
  public void pivoteEnLaSuperficie () {
    canvas.densidad = 0.3;
    assertEquals (Math.PI/2, canvas.funcion (0), 1e-9);
  }
}
