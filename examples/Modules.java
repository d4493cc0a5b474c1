/*
 * Exercises several of the program's modules from one main method. On the Swing event thread it
 * draws two segments and a stamp, builds a named object that answers 'size and
 * 'get-inspectable-fields, files it in the 'ball table and opens an inspector on it. After that it
 * synthesises a tone into a temporary WAV file and passes it to the audio module's play, loop,
 * stop and close calls, with sleeps that set how long each stage lasts.
 */
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.math.IntNum;
import java.io.ByteArrayInputStream;
import java.io.File;
import javax.sound.sampled.*;
import javax.swing.SwingUtilities;

/**
 * One short example of the modules that other code calls: the drawing window, an audio clip and
 * an inspector. After the build: java -cp target/classes examples/Modules.java (needs a display).
 */
public class Modules {
  public static void main(String[] args) throws Exception {
    // invokeAndWait blocks main until the lambda has run on the event dispatch thread, so every
    // Swing call happens there and the audio part starts only after the window is set up.
    SwingUtilities.invokeAndWait(() -> {
      graphics.initGraphics();
      graphics.setBgcolour$Ex(graphics.colour(255, 255, 220));
      graphics.createseg(20, 20, 180, 180, graphics.colour(200, 0, 0), 3);
      graphics.createseg(180, 20, 20, 180, graphics.colour(0, 120, 0), 3);
      graphics.createstamp(LList.makeList(new Object[] {Symbol.valueOf("normal"), 70, 150, 130, 150, 100, 100, graphics.colour(0, 0, 255)}, 0));
      graphics.refresh();

      Symbol ball = Symbol.valueOf("ball");
      inspector.registerAsInspectable(ball);
      var redBall = objects.newMakeNamedObject("red ball");
      objects.objPut(redBall, Symbol.valueOf("size"), new Procedure() {
        public Object apply1(Object self) { return IntNum.make(3); }
      });
      objects.objPut(redBall, Symbol.valueOf("get-inspectable-fields"), new Procedure() {
        public Object apply1(Object self) { return LList.list1(LList.list3(Symbol.valueOf("size"), Symbol.valueOf("number"), "Size")); }
      });
      datatable.put(ball, IntNum.make(1), redBall);
      inspector.createInspectorsWindow(Boolean.FALSE);
      inspector.createInspector("ball: red ball (1)", redBall, Boolean.FALSE);
      inspector.showInspectorsWindow(Boolean.TRUE);
    });

    // one second of a 440 Hz tone, played, then looped once more
    byte[] samples = new byte[8000 * 2];
    for (int i = 0; i < 8000; i++) {
      // Sample i of a sine at 440 Hz and 8000 samples per second, scaled to 8000 within the short
      // range; for i = 2 the angle is 2·2π·440/8000 ≈ 0.691 rad, sin ≈ 0.637, so s ≈ 5099.
      short s = (short) (Math.sin(i * 2 * Math.PI * 440 / 8000) * 8000);
      // Low byte first, which matches the little-endian, signed, 16-bit mono AudioFormat given to
      // the stream below.
      samples[2 * i] = (byte) s;
      samples[2 * i + 1] = (byte) (s >> 8);
    }
    File tone = File.createTempFile("tone", ".wav");
    tone.deleteOnExit();
    // The length of 8000 frames of 2 bytes each covers all 16000 bytes of samples, one second at
    // 8000 frames per second.
    AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(samples), new AudioFormat(8000f, 16, 1, true, false), 8000),
        AudioFileFormat.Type.WAVE, tone);
    System.out.println("audio supported: " + audio$Mnkawa.isAudioSupported(tone.getPath()));
    Clip clip = (Clip) audio$Mnkawa.playAudioFile(tone);
    Thread.sleep(1000);
    audio$Mnkawa.loopAudioClip(clip, 1);
    Thread.sleep(2000);
    audio$Mnkawa.stopAudioClip(clip);
    audio$Mnkawa.closeAudioClip(clip);
    System.out.println("clip played and closed; Ctrl+C ends the example");
  }
}
