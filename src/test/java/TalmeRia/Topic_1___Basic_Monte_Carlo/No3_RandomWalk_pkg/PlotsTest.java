/*
 * Checks that the view's plots hold and draw the model's data. Each test builds a No3_RandomWalk
 * into the inherited field, which the base class's after-test step ends along with every frame. It
 * runs walks through the Ui helpers, then reads the elements' data, renders a panel off screen or
 * opens its right-click menu.
 */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No3_RandomWalk_pkg;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import org.junit.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** The plots draw what the model computes, skip NaN, and show an element's data from their menus. */
public class PlotsTest extends Ui {
  /**
   * Renders the panel at its current size on the event thread, so painting doesn't race the
   * timer's updates; an RGB image lets pixels match Color.RED.getRGB().
   */
  private static BufferedImage paint(PlottingPanel2D panel) throws Exception {
    BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    Ui.onEdt(() -> panel.paint(image.getGraphics()));
    return image;
  }

  @Test
  public void afterASetThePlotsHoldAndDrawWhatTheModelAppended() throws Exception {
    model = new No3_RandomWalk(new String[0]);
    Ui.generate(model, 20, 100);
    double total = 0;
    for (double[] bin : model._view.Displacement_Histogram.data()) {
      total += bin[1];
      // Each bin's x sits at 0.25 plus a multiple of 0.5; for a bin at 1.75, the distance 1.5
      // leaves 0 mod 0.5.
      assertEquals(0, Math.abs(bin[0] - 0.25) % 0.5, 1e-9);
    }
    assertEquals(20, total, 0);
    double rrms = Math.sqrt(model.RSquareStatistics.getMean());
    // The set's one trace point pairs sqrt(100) = 10 with the square root of the mean R² over the
    // 20 walks.
    assertArrayEquals(new double[] {10, rrms}, model._view.RrmsVsSqrtNTrace.data()[0], 1e-12);
    PlottingPanel2D panel = model._view.RMSPlottingPanel;
    BufferedImage image = paint(panel);
    int x = (int) panel.toX(10), y = (int) panel.toY(rrms), red = 0;
    // Counts red pixels in the 13 by 13 square around the point's screen position; more than 10
    // means its marker was drawn.
    for (int i = -6; i <= 6; i++)
      for (int j = -6; j <= 6; j++) if (image.getRGB(x + i, y + j) == Color.RED.getRGB()) red++;
    assertTrue(red > 10);
  }

  @Test
  public void nanMeanBeforeTheFirstWalkEndsIsNeitherDrawnNorScaledTo() throws Exception {
    model = new No3_RandomWalk(new String[0]);
    assertTrue(Double.isNaN(model._method_for_MeanMarker_x()));
    model._view.Displacement_Histogram.append(3.2);
    PlottingPanel2D panel = model._view.CurrentRunPanel;
    paint(panel);
    // With only 3.2 in the histogram and a NaN mean marker, the scale stays close to 3.2 instead
    // of stretching to take in the marker.
    double[] bounds = panel.scale();
    assertTrue(bounds[0] > 2.9 && bounds[1] < 3.6);
  }

  @Test
  public void aRightClickMenuEntryShowsTheElementsDataInATable() throws Exception {
    model = new No3_RandomWalk(new String[0]);
    Ui.generate(model, 2, 16);
    PlottingPanel2D panel = model._view.RMSPlottingPanel;
    Ui.onEdt(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON3_DOWN_MASK, 100, 100, 1, true)));
    JMenuItem item = Ui.find(((javax.swing.JFrame) model._view.NDependenceFrame).getLayeredPane(), JMenuItem.class,
        "Root-Mean-Square Displacement Dependence");
    Ui.onEdt(item::doClick);
    Frame tool = Ui.showing("Root-Mean-Square Displacement Dependence");
    assertEquals(1, Ui.find(tool, JTable.class, null).getRowCount());
  }
}
