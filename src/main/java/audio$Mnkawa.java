/*
 * Exposes Java Sound operations as Kawa Scheme procedures: building audio formats and line
 * descriptors, opening and reading a capture line, checking whether a file can be played, playing
 * it as a clip, controlling that clip, and launching an external player. Each procedure has a
 * static Java method and a ModuleMethod whose selector number routes calls through the
 * matchN/match1/2/4 and applyN/apply1/2/4 methods to that static method. Along the way, promises
 * are forced and bad argument types become WrongType errors. The static initializer builds the
 * single $instance and creates the ModuleMethods, then runs the module body. That body runs the
 * required file and system modules and then fills the public encoding fields. Capture goes
 * make-audio-format, make-data-line-info, audio-get-line-using-info, audio-line-open,
 * audio-line-start, then audio-line-read; playback returns a started Clip that the stop, close and
 * loop procedures act on.
 */
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.expr.RunnableModule;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.BitwiseOp;
import gnu.kawa.functions.NumberCompare;
import gnu.kawa.lispexpr.LangObjType;
import gnu.lists.Consumer;
import gnu.lists.EofClass;
import gnu.lists.FString;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import java.io.File;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.TargetDataLine;

import kawa.lib.files;
import kawa.lib.ports;
import kawa.standard.require;

/**
 * Only one instance, $instance, is created, in the static initializer; the dispatch methods below
 * are instance methods on it that forward to the static implementations.
 */
public class audio$Mnkawa extends ModuleBody implements Runnable, RunnableModule {
	/**
	 * These four fields stay null until the module body assigns them from the Java Sound
	 * constants; the final $instance.run() in the static initializer runs that body.
	 */
	public static AudioFileFormat.Type audio$Mnfiletype$Mnwave;
	public static AudioFormat.Encoding audio$Mnformat$Mnpcm$Mnsigned;
	public static AudioFormat.Encoding audio$Mnformat$Mnulaw;
	public static AudioFormat.Encoding audio$Mnformat$Mnalaw;

	/**
	 * Forces a possibly lazy encoding and requires an AudioFormat.Encoding, reporting anything
	 * else as WrongType on argument 1; applyN has already converted the other arguments. The int
	 * frame rate widens to float. Example: PCM_SIGNED, 44100, 16, 2, 4, 44100, false describes
	 * 16-bit stereo little-endian audio, where a 4-byte frame holds 2 channels of 2 bytes each.
	 */
	public static AudioFormat makeAudioFormat(Object encoding, float sample$Mnrate, int sample$Mnsize$Mnin$Mnbits,
			int channels, int frame$Mnsize, int frame$Mnrate, boolean big$Mnendian) {
		Object forcedEncoding = Promise.force(encoding, AudioFormat.Encoding.class);
		AudioFormat.Encoding castedEncoding;
		try {
			castedEncoding = (AudioFormat.Encoding) forcedEncoding;
		} catch (ClassCastException cce) {
			throw new WrongType(cce,
					"javax.sound.sampled.AudioFormat.<init>(javax.sound.sampled.AudioFormat$Encoding,float,int,int,int,float,boolean)",
					1, forcedEncoding);
		}
		return new AudioFormat(castedEncoding, (float) sample$Mnrate, (int) sample$Mnsize$Mnin$Mnbits,
				(int) channels, (int) frame$Mnsize, (float) frame$Mnrate, (boolean) big$Mnendian);
	}

	/**
	 * Turns the first argument into a Java Class with LangObjType.coerceToClass; a
	 * ClassCastException from that becomes WrongType on argument 1. The resulting Info pairs the
	 * line class with the format, and audio-get-line-using-info expects it.
	 */
	public static DataLine.Info makeDataLineInfo(Object dataline$Mnclass, AudioFormat audio$Mnformat) {
		Object forcedClass = Promise.force(dataline$Mnclass, Class.class);
		Class lineClass;
		try {
			lineClass = LangObjType.coerceToClass(forcedClass);
		} catch (ClassCastException cce) {
			throw new WrongType(cce, "javax.sound.sampled.DataLine$Info.<init>(class,javax.sound.sampled.AudioFormat)",
					1, forcedClass);
		}
		return new DataLine.Info(lineClass, (AudioFormat) audio$Mnformat);
	}

	/**
	 * Asks AudioSystem for a line matching the Info and casts it to TargetDataLine, so the Info
	 * has to name a capture line class. A failed cast or an unavailable line propagates unchanged
	 * through rethrow.
	 */
	public static TargetDataLine audioGetLineUsingInfo(DataLine.Info tmpInfo) {
		try {
			return (TargetDataLine) AudioSystem.getLine((DataLine.Info) tmpInfo);
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Prints the line and the format to current output, then opens the line with that format; in
	 * the capture path this open comes before audio-line-start and audio-line-read. Exceptions
	 * from open propagate unwrapped.
	 */
	public static void audioLineOpen(TargetDataLine line, AudioFormat audio$Mnformat) {
		try {
			ports.display(line);
			ports.newline();
			ports.display(audio$Mnformat);
			ports.newline();
			((TargetDataLine) line).open((AudioFormat) audio$Mnformat);
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	public static void audioLineStart(TargetDataLine fin) {
		fin.start();
	}

	/**
	 * The stream reads from the line itself, so its format is the line's format and its data is
	 * whatever the line captures.
	 */
	public static AudioInputStream makeAudioInputStream(TargetDataLine line) {
		return new AudioInputStream(line);
	}

	public static float audioGetFormatSampleRate(AudioFormat audio$Mnformat) {
		return audio$Mnformat.getSampleRate();
	}

	/**
	 * Frame size is in bytes, so a buffer length for audio-line-read can be taken as a multiple of
	 * it, e.g. 4 bytes per frame times 1024 frames gives 4096.
	 */
	public static int audioGetFormatFrameSize(AudioFormat audio$Mnformat) {
		return audio$Mnformat.getFrameSize();
	}

	/**
	 * Forces each argument: data must be a byte array, while offset and length may be any Number,
	 * truncated by intValue so 2.9 becomes 2. Each failure is a WrongType with position 2, 3 or 4,
	 * counting the line as 1. The result is the number of bytes the line stored into data starting
	 * at offset.
	 */
	public static int audioLineRead(TargetDataLine fin, Object data, Object offset, Object read$Mnlength) {
		Object forcedData = Promise.force(data);
		byte[] buffer;
		try {
			buffer = (byte[]) forcedData;
		} catch (ClassCastException cce) {
			throw new WrongType(cce, "javax.sound.sampled.TargetDataLine.read(byte[],int,int)", 2, forcedData);
		}
		Object forcedOffset = Promise.force(offset);
		int castedOffset;
		try {
			castedOffset = ((Number) forcedOffset).intValue();
		} catch (ClassCastException cce) {
			throw new WrongType(cce, "javax.sound.sampled.TargetDataLine.read(byte[],int,int)", 3, forcedOffset);
		}
		Object forcedLength = Promise.force(read$Mnlength);
		int castedLength;
		try {
			castedLength = ((Number) forcedLength).intValue();
		} catch (ClassCastException cce) {
			throw new WrongType(cce, "javax.sound.sampled.TargetDataLine.read(byte[],int,int)", 4, forcedLength);
		}
		return fin.read(buffer, castedOffset, castedLength);
	}

	/**
	 * Masking with 255 keeps only the low 8 bits, so a signed byte such as -1 becomes 255 before
	 * it is shifted or added.
	 */
	static final IntNum BYTE_MASK = IntNum.make(255);

	static final IntNum BYTE_BITS = IntNum.make(8);

	static final IntNum ZERO = IntNum.make(0);

	/**
	 * Sums at or above 32768 have bit 15 set and are folded into the negative half by subtracting
	 * 65536.
	 */
	static final IntNum SIGN_THRESHOLD = IntNum.make(32768);

	static final IntNum SHORT_RANGE = IntNum.make(65536);

	// Combines a low byte (b1) and a high byte (b2) into a signed 16-bit value.
	public static Object twoBytesToShortLittleEndian(Object b1, Object b2) {
		// Works on Kawa numbers through BitwiseOp and AddOp, so the inputs may be any integer
		// type. Example: b1 = 0x34 and b2 = 0x12 give 52 + (18 << 8) = 4660, below 32768, returned
		// as is. With b1 = -1 and b2 = -1 the sum is 255 + 65280 = 65535, which folds to -1.
		try {
			Object highMasked = BitwiseOp.and.apply2(b2, BYTE_MASK);
			Object highShifted = BitwiseOp.ashift.apply2(highMasked, BYTE_BITS);
			Object lowShift = ZERO;
			Object lowMasked = BitwiseOp.and.apply2(b1, BYTE_MASK);
			Object lowShifted = BitwiseOp.ashift.apply2(lowMasked, lowShift);
			Object value = AddOp.$Pl.apply2(lowShifted, highShifted);
			return NumberCompare.$Gr$Eq(value, SIGN_THRESHOLD) ? AddOp.$Mn.apply2(value, SHORT_RANGE)
					: value;
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * This line class asks whether a format can be played back, as opposed to the TargetDataLine
	 * used for capture.
	 */
	static final Class SOURCE_DATA_LINE_CLASS = SourceDataLine.class;


	/**
	 * Returns #t only when the file exists, AudioSystem can open it as audio, and a SourceDataLine
	 * for its format is supported. A missing file, an unreadable stream or an error while checking
	 * the line prints a message and yields #f instead of throwing.
	 */
	public static Object isAudioSupported(String path$Mnto$Mnfile) {
		// Holds #f until the stream opens; the final return relies on this to tell an unreadable
		// file apart, and the stream itself is used only for its format.
		Object return$Mnis = Boolean.FALSE;
		boolean return$Mnis$Mnsupported$Qu = false;
		Object exists;
		try {
			exists = ((Procedure) files.file$Mnexists$Qu).apply1(path$Mnto$Mnfile);
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
		// Kawa truth: any value other than Boolean.FALSE counts as true, so the result of
		// file-exists? is compared with that object.
		if (exists != Boolean.FALSE) {
			File sound$Mnfile = file.makeFile(path$Mnto$Mnfile);
			try {
				return$Mnis = AudioSystem.getAudioInputStream(sound$Mnfile);
			} catch (Throwable ex) {
				ports.display(ex.toString());
				ports.newline();
				ports.display(
						"audio-supported?: the file might not be a valid audio or not in a supported format");
				ports.newline();
			}
			// Skipped when the stream could not be opened, which leaves the supported flag false.
			if (return$Mnis != Boolean.FALSE)
				try {
					AudioInputStream audio$Mnstream = (AudioInputStream) Promise.force(return$Mnis,
							AudioInputStream.class);
					AudioFormat audio$Mnformat;
					// Closing in finally right after reading the format releases the stream even
					// if getFormat throws; nothing later reads from it.
					try {
						audio$Mnformat = audio$Mnstream.getFormat();
					} finally {
						audio$Mnstream.close();
					}
					// The check is for playback: whether some mixer offers a SourceDataLine that
					// accepts this exact format.
					DataLine.Info dataline$Mninfo = new DataLine.Info(SOURCE_DATA_LINE_CLASS, audio$Mnformat);
					return$Mnis$Mnsupported$Qu = AudioSystem.isLineSupported(dataline$Mninfo);
				} catch (Throwable ex) {
					ports.display(ex.toString());
					ports.newline();
					ports.display("the file might not be in the supported encoding format");
					ports.newline();
				}
		} else {
			ports.display("filename to play-audio-file do not exist, check path: ");
			ports.display(path$Mnto$Mnfile);
			ports.newline();
		}
		// Both branches yield a Boolean: when return$Mnis is still #f it is returned itself,
		// otherwise the supported flag maps to #t or #f.
		return return$Mnis != Boolean.FALSE
				? (return$Mnis$Mnsupported$Qu ? Boolean.TRUE : Boolean.FALSE)
					: return$Mnis;
	}

	/**
	 * Returns the started Clip when a SourceDataLine for the file's format is supported, and null
	 * when it is not. If anything throws, including a non-File argument, it prints the exception
	 * and returns Values.empty. Clip.start does not wait for playback to end, so the caller keeps
	 * the clip for stop, loop and close.
	 */
	public static Object playAudioFile(Object audio$Mnfile) {
		try {
			Object forcedFile = Promise.force(audio$Mnfile, File.class);
			File castedfile;
			try {
				castedfile = (File) forcedFile;
			} catch (ClassCastException cce) {
				// This WrongType is caught by the outer catch, so it is only printed and the call
				// yields Values.empty.
				throw new WrongType(cce, "get-audio-input-stream", 0, forcedFile);
			}
			// The finally below closes ais on every path, including after the clip has loaded it.
			AudioInputStream ais = getAudioInputStream(castedfile);
			try {

			AudioFormat audio$Mnformat = ais.getFormat();

			DataLine.Info dataline$Mninfo = new DataLine.Info(SOURCE_DATA_LINE_CLASS, audio$Mnformat);

			boolean supported$Qu = AudioSystem.isLineSupported(dataline$Mninfo);

			Clip test$Mnclip = null;

			if (supported$Qu) {
				Clip clip = AudioSystem.getClip();
				// Opening a clip from a stream loads the whole audio into memory, which is why ais
				// can be closed before start.
				clip.open(ais);
				ais.close();
				clip.start();
				test$Mnclip = clip;
			} else {
				ports.display("Audio encoding type not supported (file type independent)");
				ports.newline();
			}

			return test$Mnclip;
			} finally {
				// In the supported branch this closes ais a second time; in the unsupported branch
				// it is the only close.
				ais.close();
			}

		} catch (Throwable ex) {
			ports.display(ex.toString());
			ports.newline();
			return Values.empty;
		}
	}

	/**
	 * Checked exceptions from AudioSystem, such as an unsupported file type or an IOException,
	 * pass through rethrow without a throws clause.
	 */
	static AudioInputStream getAudioInputStream(File audio) {
		try {
			return AudioSystem.getAudioInputStream(audio);
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Stopping keeps the clip open at its current position, so starting the same clip again
	 * resumes playback.
	 */
	public static void stopAudioClip(Clip line) {
		line.stop();
	}

	/**
	 * Closing releases the clip's resources; a closed clip has to be opened again before it can
	 * play.
	 */
	public static void closeAudioClip(Clip line) {
		line.close();
	}

	/**
	 * Starts playback and loops back cnt times; with the default loop points covering the whole
	 * clip, a count of 2 plays it three times.
	 */
	public static void loopAudioClip(Clip clip, int cnt) {
		clip.loop(cnt);
	}

	/**
	 * LOOP_CONTINUOUSLY repeats until stop-audio-clip or close-audio-clip is called on the clip.
	 */
	public static void loopAudioClipForever(Clip clip) {
		clip.loop(Clip.LOOP_CONTINUOUSLY);
	}

	/**
	 * Prints the OS name and the command, starts aplay as a separate process and prints the
	 * Process object. It neither waits for the player nor reads its output. A null argument puts
	 * null into the command array, which makes exec throw.
	 */
	public static void playAudioFileLinux(Object audio$Mnfiledir) {
		try {
			Runtime curr$Mnrt = Runtime.getRuntime();
			ports.display("get os name ");
			ports.display(system.getOsName());
			ports.newline();
			FString cmd$Mnstr = kawa.lib.strings.stringAppend(new Object[] { "aplay ", audio$Mnfiledir });
			ports.display(cmd$Mnstr);
			ports.newline();
			// The path is passed as one argument so it is never split into several.
			ports.display(curr$Mnrt.exec(new String[] { "aplay",
					audio$Mnfiledir == null ? null : audio$Mnfiledir.toString() }));
			ports.newline();
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Each symbol is the Scheme name of its paired ModuleMethod, and the same name appears in that
	 * procedure's WrongType messages.
	 */
	static final SimpleSymbol SYM_MAKE_AUDIO_FORMAT = Symbol.valueOf("make-audio-format");

	public static final ModuleMethod make$Mnaudio$Mnformat;

	static final SimpleSymbol SYM_MAKE_DATA_LINE_INFO = Symbol.valueOf("make-data-line-info");

	public static final ModuleMethod make$Mndata$Mnline$Mninfo;

	static final SimpleSymbol SYM_AUDIO_GET_LINE_USING_INFO = Symbol.valueOf("audio-get-line-using-info");

	public static final ModuleMethod audio$Mnget$Mnline$Mnusing$Mninfo;

	static final SimpleSymbol SYM_AUDIO_LINE_OPEN = Symbol.valueOf("audio-line-open");

	public static final ModuleMethod audio$Mnline$Mnopen;

	static final SimpleSymbol SYM_AUDIO_LINE_START = Symbol.valueOf("audio-line-start");

	public static final ModuleMethod audio$Mnline$Mnstart;

	static final SimpleSymbol SYM_MAKE_AUDIO_INPUT_STREAM = Symbol.valueOf("make-audio-input-stream");

	public static final ModuleMethod make$Mnaudio$Mninput$Mnstream;

	static final SimpleSymbol SYM_AUDIO_GET_FORMAT_SAMPLE_RATE = Symbol.valueOf("audio-get-format-sample-rate");

	public static final ModuleMethod audio$Mnget$Mnformat$Mnsample$Mnrate;

	static final SimpleSymbol SYM_AUDIO_GET_FORMAT_FRAME_SIZE = Symbol.valueOf("audio-get-format-frame-size");

	public static final ModuleMethod audio$Mnget$Mnformat$Mnframe$Mnsize;

	static final SimpleSymbol SYM_AUDIO_LINE_READ = Symbol.valueOf("audio-line-read");

	public static final ModuleMethod audio$Mnline$Mnread;

	static final SimpleSymbol SYM_TWO_BYTES_TO_SHORT_LITTLE_ENDIAN = Symbol
			.valueOf("two-bytes-to-short-little-endian");

	public static final ModuleMethod two$Mnbytes$Mnto$Mnshort$Mnlittle$Mnendian;

	static final SimpleSymbol SYM_AUDIO_SUPPORTED = Symbol.valueOf("audio-supported?");

	public static final ModuleMethod audio$Mnsupported$Qu;

	static final SimpleSymbol SYM_PLAY_AUDIO_FILE = Symbol.valueOf("play-audio-file");

	public static final ModuleMethod play$Mnaudio$Mnfile;

	static final SimpleSymbol SYM_STOP_AUDIO_CLIP = Symbol.valueOf("stop-audio-clip");

	public static final ModuleMethod stop$Mnaudio$Mnclip;

	static final SimpleSymbol SYM_CLOSE_AUDIO_CLIP = Symbol.valueOf("close-audio-clip");

	public static final ModuleMethod close$Mnaudio$Mnclip;

	static final SimpleSymbol SYM_LOOP_AUDIO_CLIP = Symbol.valueOf("loop-audio-clip");

	public static final ModuleMethod loop$Mnaudio$Mnclip;

	static final SimpleSymbol SYM_LOOP_AUDIO_CLIP_FOREVER = Symbol.valueOf("loop-audio-clip-forever");

	public static final ModuleMethod loop$Mnaudio$Mnclip$Mnforever;

	static final SimpleSymbol SYM_PLAY_AUDIO_FILE_LINUX = Symbol.valueOf("play-audio-file-linux");

	public static final ModuleMethod play$Mnaudio$Mnfile$Mnlinux;
	/**
	 * Assigned in the static initializer before any ModuleMethod is built, since each one is bound
	 * to it.
	 */
	public static audio$Mnkawa $instance;

	/**
	 * Registering lets Kawa's module system find this instance as the loaded module.
	 */
	public audio$Mnkawa() {
		ModuleInfo.register(this);
	}

	static {
		$instance = new audio$Mnkawa();

		// Each selector must equal the case label in the apply and match methods. The
		// four-argument dispatch handles 9, the two-argument ones 2, 4, 10 and 15, the N-argument
		// ones 1, and the one-argument ones all the rest.
		make$Mnaudio$Mnformat = new ModuleMethod($instance, 1, SYM_MAKE_AUDIO_FORMAT, 28679);
		make$Mndata$Mnline$Mninfo = new ModuleMethod($instance, 2, SYM_MAKE_DATA_LINE_INFO, 8194);
		audio$Mnget$Mnline$Mnusing$Mninfo = new ModuleMethod($instance, 3, SYM_AUDIO_GET_LINE_USING_INFO, 4097);
		audio$Mnline$Mnopen = new ModuleMethod($instance, 4, SYM_AUDIO_LINE_OPEN, 8194);
		audio$Mnline$Mnstart = new ModuleMethod($instance, 5, SYM_AUDIO_LINE_START, 4097);
		make$Mnaudio$Mninput$Mnstream = new ModuleMethod($instance, 6, SYM_MAKE_AUDIO_INPUT_STREAM, 4097);
		audio$Mnget$Mnformat$Mnsample$Mnrate = new ModuleMethod($instance, 7, SYM_AUDIO_GET_FORMAT_SAMPLE_RATE, 4097);
		audio$Mnget$Mnformat$Mnframe$Mnsize = new ModuleMethod($instance, 8, SYM_AUDIO_GET_FORMAT_FRAME_SIZE, 4097);
		audio$Mnline$Mnread = new ModuleMethod($instance, 9, SYM_AUDIO_LINE_READ, 16388);
		two$Mnbytes$Mnto$Mnshort$Mnlittle$Mnendian = new ModuleMethod($instance, 10,
				SYM_TWO_BYTES_TO_SHORT_LITTLE_ENDIAN, 8194);
		audio$Mnsupported$Qu = new ModuleMethod($instance, 11, SYM_AUDIO_SUPPORTED, 4097);
		play$Mnaudio$Mnfile = new ModuleMethod($instance, 12, SYM_PLAY_AUDIO_FILE, 4097);
		stop$Mnaudio$Mnclip = new ModuleMethod($instance, 13, SYM_STOP_AUDIO_CLIP, 4097);
		close$Mnaudio$Mnclip = new ModuleMethod($instance, 14, SYM_CLOSE_AUDIO_CLIP, 4097);
		loop$Mnaudio$Mnclip = new ModuleMethod($instance, 15, SYM_LOOP_AUDIO_CLIP, 8194);
		loop$Mnaudio$Mnclip$Mnforever = new ModuleMethod($instance, 16, SYM_LOOP_AUDIO_CLIP_FOREVER, 4097);
		play$Mnaudio$Mnfile$Mnlinux = new ModuleMethod($instance, 17, SYM_PLAY_AUDIO_FILE_LINUX, 4097);

		// Runs the module body only after every ModuleMethod exists, so the required modules and
		// encoding fields are ready when class initialization ends.
		$instance.run();
	}

	/**
	 * Runs the required file and system modules first, because isAudioSupported calls
	 * file.makeFile and playAudioFileLinux calls system.getOsName. It then assigns the shared
	 * format fields and writes the end-of-file value as the module body's result.
	 */
	public void run(CallContext $ctx) {
		Consumer $result = $ctx.consumer;

		// Each required module must be a Runnable; any other value is reported as WrongType rather
		// than a bare ClassCastException.
		Object fileModule = Promise.force(require.find("file"), Runnable.class);
		Runnable fileRunnable;
		try {
			fileRunnable = (Runnable) fileModule;
		} catch (ClassCastException cce) {
			throw new WrongType(cce, "java.lang.Runnable.run()", 1, fileModule);
		}
		fileRunnable.run();

		Object systemModule = Promise.force(require.find("system"), Runnable.class);
		Runnable systemRunnable;
		try {
			systemRunnable = (Runnable) systemModule;
		} catch (ClassCastException cce) {
			throw new WrongType(cce, "java.lang.Runnable.run()", 1, systemModule);
		}
		systemRunnable.run();

		audio$Mnfiletype$Mnwave = AudioFileFormat.Type.WAVE;
		audio$Mnformat$Mnpcm$Mnsigned = AudioFormat.Encoding.PCM_SIGNED;
		audio$Mnformat$Mnulaw = AudioFormat.Encoding.ULAW;
		audio$Mnformat$Mnalaw = AudioFormat.Encoding.ALAW;
		Values.writeValues(EofClass.eofValue, $result);
	}

	/**
	 * Any call reaching this generic entry point ends in ModuleMethod.applyError; the real calls
	 * go through the selector-based apply overrides.
	 */
	public void apply(CallContext $ctx) {
		int pc = $ctx.pc;
		ModuleMethod.applyError();
	}

	/**
	 * Dispatches one-argument calls by selector: it forces promises and checks types before
	 * calling the static method. Void methods return Values.empty, and unknown selectors fall
	 * through to ModuleBody. WrongType reports the original unforced argument.
	 */
	public Object apply1(ModuleMethod moduleMethod, Object arg1) {
		switch (moduleMethod.selector) {
		case 3: {
			Object forced = Promise.force(arg1, DataLine.Info.class);
			DataLine.Info info;
			try {
				info = (DataLine.Info) forced;
			} catch (ClassCastException cce) {
				throw new WrongType(cce, "audio-get-line-using-info", 1, arg1);
			}
			return audioGetLineUsingInfo((DataLine.Info) info);
		}
		case 5: {
			Object forced = Promise.force(arg1, TargetDataLine.class);
			TargetDataLine line;
			try {
				line = (TargetDataLine) forced;
			} catch (ClassCastException cce) {
				throw new WrongType(cce, "audio-line-start", 1, arg1);
			}
			audioLineStart((TargetDataLine) line);
			return Values.empty;
		}
		case 6: {
			Object forced = Promise.force(arg1, TargetDataLine.class);
			TargetDataLine line;
			try {
				line = (TargetDataLine) forced;
			} catch (ClassCastException cce) {
				throw new WrongType(cce, "make-audio-input-stream", 1, arg1);
			}
			return makeAudioInputStream((TargetDataLine) line);
		}
		case 7: {
			Object forced = Promise.force(arg1, AudioFormat.class);
			AudioFormat format;
			try {
				format = (AudioFormat) forced;
			} catch (ClassCastException cce) {
				throw new WrongType(cce, "audio-get-format-sample-rate", 1, arg1);
			}
			// The float and int results are boxed, so they come back as Scheme numbers.
			return (float) audioGetFormatSampleRate((AudioFormat) format);
		}
		case 8: {
			Object forced = Promise.force(arg1, AudioFormat.class);
			AudioFormat format;
			try {
				format = (AudioFormat) forced;
			} catch (ClassCastException cce) {
				throw new WrongType(cce, "audio-get-format-frame-size", 1, arg1);
			}
			return (int) audioGetFormatFrameSize((AudioFormat) format);
		}
		case 11: {
			Object forced = Promise.force(arg1, String.class);
			// A forced value that is not a String is converted with toString, and null passes
			// through as null.
			return isAudioSupported(forced == null ? null : forced.toString());
		}
		case 12:
			// No check here: playAudioFile forces and checks its argument itself and catches its
			// own errors.
			return playAudioFile(arg1);
		case 13: {
			Object forced = Promise.force(arg1, Clip.class);
			Clip clip;
			try {
				clip = (Clip) forced;
			} catch (ClassCastException cce) {
				throw new WrongType(cce, "stop-audio-clip", 1, arg1);
			}
			stopAudioClip((Clip) clip);
			return Values.empty;
		}
		case 14: {
			Object forced = Promise.force(arg1, Clip.class);
			Clip clip;
			try {
				clip = (Clip) forced;
			} catch (ClassCastException cce) {
				throw new WrongType(cce, "close-audio-clip", 1, arg1);
			}
			closeAudioClip((Clip) clip);
			return Values.empty;
		}
		case 16: {
			Object forced = Promise.force(arg1, Clip.class);
			Clip clip;
			try {
				clip = (Clip) forced;
			} catch (ClassCastException cce) {
				throw new WrongType(cce, "loop-audio-clip-forever", 1, arg1);
			}
			loopAudioClipForever((Clip) clip);
			return Values.empty;
		}
		case 17:
			playAudioFileLinux((Object) arg1);
			return Values.empty;
		}
		return super.apply1(moduleMethod, arg1);
	}

	/**
	 * Case 2 leaves the class argument unforced because makeDataLineInfo forces and coerces it.
	 * Case 10 passes both bytes as they are, because twoBytesToShortLittleEndian accepts any
	 * values and rethrows arithmetic errors.
	 */
	public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) {
		switch (moduleMethod.selector) {
		case 2: {
			Object dataLineClass = arg1;
			Object forcedFormat = Promise.force(arg2, AudioFormat.class);
			AudioFormat format;
			try {
				format = (AudioFormat) forcedFormat;
			} catch (ClassCastException cce) {
				throw new WrongType(cce, "make-data-line-info", 2, arg2);
			}
			return makeDataLineInfo(dataLineClass, (AudioFormat) format);
		}
		case 4: {
			Object forcedLine = Promise.force(arg1, TargetDataLine.class);
			TargetDataLine line;
			try {
				line = (TargetDataLine) forcedLine;
			} catch (ClassCastException cce) {
				throw new WrongType(cce, "audio-line-open", 1, arg1);
			}
			Object forcedFormat = Promise.force(arg2, AudioFormat.class);
			AudioFormat format;
			try {
				format = (AudioFormat) forcedFormat;
			} catch (ClassCastException cce) {
				throw new WrongType(cce, "audio-line-open", 2, arg2);
			}
			audioLineOpen((TargetDataLine) line, (AudioFormat) format);
			return Values.empty;
		}
		case 10:
			return twoBytesToShortLittleEndian((Object) arg1, (Object) arg2);
		case 15: {
			Object forcedClip = Promise.force(arg1, Clip.class);
			Clip clip;
			try {
				clip = (Clip) forcedClip;
			} catch (ClassCastException cce) {
				throw new WrongType(cce, "loop-audio-clip", 1, arg1);
			}
			// The count may be any Number and is truncated by intValue, so 2.5 loops twice.
			Object forcedCount = Promise.force(arg2);
			int count;
			try {
				count = ((Number) forcedCount).intValue();
			} catch (ClassCastException cce) {
				throw new WrongType(cce, "loop-audio-clip", 2, arg2);
			}
			loopAudioClip((Clip) clip, (int) count);
			return Values.empty;
		}
		}
		return super.apply2(moduleMethod, arg1, arg2);
	}

	/**
	 * Only selector 9 takes four arguments; audioLineRead forces and checks the buffer, offset and
	 * length, with positions in Scheme argument order.
	 */
	public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3,
			Object arg4) {
		switch (moduleMethod.selector) {
		case 9: {
			Object forced = Promise.force(arg1, TargetDataLine.class);
			TargetDataLine line;
			try {
				line = (TargetDataLine) forced;
			} catch (ClassCastException cce) {
				throw new WrongType(cce, "audio-line-read", 1, arg1);
			}
			return (int) audioLineRead((TargetDataLine) line, (Object) arg2, (Object) arg3,
					(Object) arg4);
		}
		}
		return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
	}

	/**
	 * Checks types before a call is committed. A nonzero return rejects the call without invoking
	 * anything; 0 stores the forced argument in value1, sets proc, and sets pc to the argument
	 * count. Selectors 11, 12 and 17 accept any argument, so their type problems show up only when
	 * applied.
	 */
	public int match1(ModuleMethod moduleMethod, Object arg1, CallContext callContext) {
		switch (moduleMethod.selector) {
		case 3: {
			Object obj = Promise.force(arg1, DataLine.Info.class);
			if (!(obj instanceof DataLine.Info)) {
				return -786431;
			}
			callContext.value1 = (DataLine.Info) obj;
			callContext.proc = moduleMethod;
			callContext.pc = 1;
			return 0;
		}
		case 5: {
			Object obj = Promise.force(arg1, TargetDataLine.class);
			if (!(obj instanceof TargetDataLine)) {
				return -786431;
			}
			callContext.value1 = (TargetDataLine) obj;
			callContext.proc = moduleMethod;
			callContext.pc = 1;
			return 0;
		}
		case 6: {
			Object obj = Promise.force(arg1, TargetDataLine.class);
			if (!(obj instanceof TargetDataLine)) {
				return -786431;
			}
			callContext.value1 = (TargetDataLine) obj;
			callContext.proc = moduleMethod;
			callContext.pc = 1;
			return 0;
		}
		case 7: {
			Object obj = Promise.force(arg1, AudioFormat.class);
			if (!(obj instanceof AudioFormat)) {
				return -786431;
			}
			callContext.value1 = (AudioFormat) obj;
			callContext.proc = moduleMethod;
			callContext.pc = 1;
			return 0;
		}
		case 8: {
			Object obj = Promise.force(arg1, AudioFormat.class);
			if (!(obj instanceof AudioFormat)) {
				return -786431;
			}
			callContext.value1 = (AudioFormat) obj;
			callContext.proc = moduleMethod;
			callContext.pc = 1;
			return 0;
		}
		case 11: {
			Object forced = Promise.force(arg1, String.class);
			callContext.value1 = forced;
			callContext.proc = moduleMethod;
			callContext.pc = 1;
			return 0;
		}
		case 12: {
			callContext.value1 = arg1;
			callContext.proc = moduleMethod;
			callContext.pc = 1;
			return 0;
		}
		case 13: {
			Object obj = Promise.force(arg1, Clip.class);
			if (!(obj instanceof Clip)) {
				return -786431;
			}
			callContext.value1 = (Clip) obj;
			callContext.proc = moduleMethod;
			callContext.pc = 1;
			return 0;
		}
		case 14: {
			Object obj = Promise.force(arg1, Clip.class);
			if (!(obj instanceof Clip)) {
				return -786431;
			}
			callContext.value1 = (Clip) obj;
			callContext.proc = moduleMethod;
			callContext.pc = 1;
			return 0;
		}
		case 16: {
			Object obj = Promise.force(arg1, Clip.class);
			if (!(obj instanceof Clip)) {
				return -786431;
			}
			callContext.value1 = (Clip) obj;
			callContext.proc = moduleMethod;
			callContext.pc = 1;
			return 0;
		}
		case 17: {
			callContext.value1 = arg1;
			callContext.proc = moduleMethod;
			callContext.pc = 1;
			return 0;
		}
		}
		return super.match1(moduleMethod, arg1, callContext);
	}

	/**
	 * A bad second argument returns a code one above the code for a bad first argument. Selector 2
	 * takes any class argument and 10 any pair of values. For 15 the count is forced here, but
	 * apply2 checks that it is a Number.
	 */
	public int match2(ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext callContext) {
		switch (moduleMethod.selector) {
		case 2: {
			callContext.value1 = arg1;
			Object obj = Promise.force(arg2, AudioFormat.class);
			if (!(obj instanceof AudioFormat)) {
				return -786430;
			}
			callContext.value2 = (AudioFormat) obj;
			callContext.proc = moduleMethod;
			callContext.pc = 2;
			return 0;
		}
		case 4: {
			Object obj = Promise.force(arg1, TargetDataLine.class);
			if (!(obj instanceof TargetDataLine)) {
				return -786431;
			}
			callContext.value1 = (TargetDataLine) obj;
			Object obj2 = Promise.force(arg2, AudioFormat.class);
			if (!(obj2 instanceof AudioFormat)) {
				return -786430;
			}
			callContext.value2 = (AudioFormat) obj2;
			callContext.proc = moduleMethod;
			callContext.pc = 2;
			return 0;
		}
		case 10: {
			callContext.value1 = arg1;
			callContext.value2 = arg2;
			callContext.proc = moduleMethod;
			callContext.pc = 2;
			return 0;
		}
		case 15: {
			Object obj = Promise.force(arg1, Clip.class);
			if (!(obj instanceof Clip)) {
				return -786431;
			}
			callContext.value1 = (Clip) obj;
			callContext.value2 = Promise.force(arg2);
			callContext.proc = moduleMethod;
			callContext.pc = 2;
			return 0;
		}
		}
		return super.match2(moduleMethod, arg1, arg2, callContext);
	}

	/**
	 * Only the line is forced and checked here; the other three arguments go unforced into value2
	 * to value4 for audioLineRead to handle.
	 */
	public int match4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4,
			CallContext callContext) {
		switch (moduleMethod.selector) {
		case 9: {
			Object obj = Promise.force(arg1, TargetDataLine.class);
			if (!(obj instanceof TargetDataLine)) {
				return -786431;
			}
			callContext.value1 = (TargetDataLine) obj;
			callContext.value2 = arg2;
			callContext.value3 = arg3;
			callContext.value4 = arg4;
			callContext.proc = moduleMethod;
			callContext.pc = 4;
			return 0;
		}
		}
		return super.match4(moduleMethod, arg1, arg2, arg3, arg4, callContext);
	}

	/**
	 * make-audio-format is matched with no per-argument checks; the whole array is stored, and
	 * applyN does every conversion.
	 */
	public int matchN(ModuleMethod moduleMethod, Object[] argArray, CallContext callContext) {
		switch (moduleMethod.selector) {
		case 1:
			callContext.values = argArray;
			callContext.proc = moduleMethod;
			callContext.pc = 5;
			return 0;
		}
		return super.matchN(moduleMethod, argArray, callContext);
	}

	/**
	 * Reads argValues[0] through argValues[6] in order and converts numbers with floatValue or
	 * intValue, reporting the 1-based position in WrongType. The encoding is left unforced because
	 * makeAudioFormat forces it.
	 */
	public Object applyN(ModuleMethod moduleMethod, Object[] argValues) {
		switch (moduleMethod.selector) {
		case 1: {
			Object encoding = argValues[0];
			Object rateArg = Promise.force(argValues[1]);
			float sample$Mnrate;
			try {
				sample$Mnrate = ((Number) rateArg).floatValue();
			} catch (ClassCastException cce) {
				throw new WrongType(cce, "make-audio-format", 2, rateArg);
			}
			Object bitsArg = Promise.force(argValues[2]);
			int sample$Mnsize$Mnin$Mnbits;
			try {
				sample$Mnsize$Mnin$Mnbits = ((Number) bitsArg).intValue();
			} catch (ClassCastException cce) {
				throw new WrongType(cce, "make-audio-format", 3, bitsArg);
			}
			Object channelsArg = Promise.force(argValues[3]);
			int channels;
			try {
				channels = ((Number) channelsArg).intValue();
			} catch (ClassCastException cce) {
				throw new WrongType(cce, "make-audio-format", 4, channelsArg);
			}
			Object frameSizeArg = Promise.force(argValues[4]);
			int frame$Mnsize;
			try {
				frame$Mnsize = ((Number) frameSizeArg).intValue();
			} catch (ClassCastException cce) {
				throw new WrongType(cce, "make-audio-format", 5, frameSizeArg);
			}
			Object frameRateArg = Promise.force(argValues[5]);
			int frame$Mnrate;
			try {
				frame$Mnrate = ((Number) frameRateArg).intValue();
			} catch (ClassCastException cce) {
				throw new WrongType(cce, "make-audio-format", 6, frameRateArg);
			}
			Object endianArg = Promise.force(argValues[6]);
			boolean big$Mnendian;
			try {
				// Scheme truth: only #f gives false, so 0 or the empty list still mean big-endian.
				big$Mnendian = (endianArg != Boolean.FALSE);
			} catch (ClassCastException cce) {
				throw new WrongType(cce, "make-audio-format", 7, endianArg);
			}
			return makeAudioFormat((Object) encoding, (float) sample$Mnrate,
					(int) sample$Mnsize$Mnin$Mnbits, (int) channels, (int) frame$Mnsize,
					(int) frame$Mnrate, (boolean) big$Mnendian);
		}
		}
		return super.applyN(moduleMethod, argValues);
	}
    /**
     * Throws ex unchanged, checked exceptions included, because the cast to T is erased at run
     * time and T is inferred as unchecked at call sites. It never returns; callers write throw
     * rethrow(ex) only so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
	throw (T)ex;
    }
}
