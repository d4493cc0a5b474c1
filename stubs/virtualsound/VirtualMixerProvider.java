// Stands in for a sound device, which this machine lacks: a Java Sound mixer whose lines play and record silence in real time.
package virtualsound;

import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

/** Offers the one virtual mixer. */
public class VirtualMixerProvider extends MixerProvider {
  public Mixer.Info[] getMixerInfo() { return new Mixer.Info[] { VirtualMixer.INFO }; }

  public Mixer getMixer(Mixer.Info info) {
    if (info == null || info.equals(VirtualMixer.INFO)) return VirtualMixer.MIXER;
    throw new IllegalArgumentException("no mixer " + info);
  }
}
