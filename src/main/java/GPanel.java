import gnu.mapping.Procedure;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * A double-buffered drawing panel: drawing goes into its buffer, which a paint copies to the
 * screen. Mouse events go to its event procedure as mouse-event records, resizes to its resize
 * procedure, and the first paint with no buffer yet asks its repaint procedure to draw one.
 */
public class GPanel extends JPanel
{
  public BufferedImage buffer;
  public Graphics2D bufferGraphics;
  Object onRepaint;

  public GPanel(int width, int height, Object onEvent, Object onResize, Object onRepaint)
  {
    setPreferredSize(new java.awt.Dimension(width, height));
    setSize(width, height);
    this.onRepaint = onRepaint;
    if (onEvent instanceof Procedure)
      {
        events.addMouselistener(this, events.makeMouselistener((Procedure) onEvent));
        events.addMousemotionlistener(this, events.makeMousemotionlistener((Procedure) onEvent));
      }
    if (onResize instanceof Procedure)
      addComponentListener(new ComponentAdapter() {
          public void componentResized(ComponentEvent e)
          {
            ((Procedure) onResize).apply1(e);
          }
        });
  }

  /**
   * A new buffer of the panel's size (its preferred size before it is laid out).
   */
  public void createBuffer()
  {
    int w = Math.max(1, getWidth() > 0 ? getWidth() : getPreferredSize().width);
    int h = Math.max(1, getHeight() > 0 ? getHeight() : getPreferredSize().height);
    buffer = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    bufferGraphics = buffer.createGraphics();
    bufferGraphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    bufferGraphics.setFont(getFont().deriveFont(12f));
    clearBuffer();
  }

  public void clearBuffer()
  {
    java.awt.geom.AffineTransform tx = bufferGraphics.getTransform();
    bufferGraphics.setTransform(new java.awt.geom.AffineTransform());
    bufferGraphics.setColor(getBackground());
    bufferGraphics.fillRect(0, 0, buffer.getWidth(), buffer.getHeight());
    bufferGraphics.setTransform(tx);
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    if (buffer == null)
      {
        createBuffer();
        if (onRepaint instanceof Procedure)
          ((Procedure) onRepaint).apply0();
      }
    g.drawImage(buffer, 0, 0, null);
  }
}
