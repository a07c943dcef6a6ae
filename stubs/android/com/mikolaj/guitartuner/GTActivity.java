// Stand-in for the guitar tuner library's activity (com.mikolaj.guitartuner, not served by any reachable
// registry): a small microphone tuner built in code, with no layout or resources of its own.
package com.mikolaj.guitartuner;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * 调音器页面: 从麦克风读取声音, 显示频率、最近的音名、最近的吉他弦以及偏高/偏低的音分.
 */
public class GTActivity extends Activity {

    private static final int SAMPLE_RATE = 44100;
    private static final int FRAME = 4096;
    private static final double MIN_HZ = 60;
    private static final double MAX_HZ = 1200;
    /** 低于此 RMS 的帧视为太安静, 不做检测 */
    private static final double MIN_RMS = 200;
    private static final String[] NOTE_NAMES =
            {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};
    /** 标准调弦 E2 A2 D3 G3 B3 E4 的 MIDI 音号, 下标 0 为 6 弦 */
    private static final int[] STRING_MIDI = {40, 45, 50, 55, 59, 64};

    private TextView tvFreq;
    private TextView tvNote;
    private TextView tvString;
    private TextView tvCents;
    private volatile boolean running;
    private Thread worker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.WHITE);
        tvFreq = addText(root, 40, "-- Hz");
        tvNote = addText(root, 56, "--");
        tvString = addText(root, 24, "请弹奏一根弦");
        tvCents = addText(root, 24, "");
        setContentView(root);
    }

    private TextView addText(LinearLayout root, int sp, String text) {
        TextView tv = new TextView(this);
        tv.setTextSize(sp);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 16, 0, 16);
        tv.setText(text);
        root.addView(tv);
        return tv;
    }

    @Override
    protected void onResume() {
        super.onResume();
        running = true;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                listen();
            }
        }, "gt-audio");
        worker.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        running = false;
        if (worker != null) {
            try {
                worker.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            worker = null;
        }
    }

    /** 录音线程: 读一帧, 检测音高, 交给 UI 线程显示; 结束时释放录音器 */
    private void listen() {
        int minBuf = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuf, FRAME * 2));
        try {
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                return;
            }
            recorder.startRecording();
            short[] buf = new short[FRAME];
            while (running) {
                int n = recorder.read(buf, 0, FRAME);
                if (n < 0) {
                    break;
                }
                final double hz = detectPitch(buf, n, SAMPLE_RATE);
                if (hz > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            show(hz);
                        }
                    });
                }
            }
            recorder.stop();
        } finally {
            recorder.release();
        }
    }

    private void show(double hz) {
        double midi = 69 + 12 * Math.log(hz / 440) / Math.log(2);
        int note = (int) Math.round(midi);
        int best = 0;
        for (int i = 1; i < STRING_MIDI.length; i++) {
            if (Math.abs(midi - STRING_MIDI[i]) < Math.abs(midi - STRING_MIDI[best])) {
                best = i;
            }
        }
        int cents = (int) Math.round((midi - STRING_MIDI[best]) * 100);
        tvFreq.setText(String.format(Locale.US, "%.1f Hz", hz));
        tvNote.setText(NOTE_NAMES[note % 12] + (note / 12 - 1));
        tvString.setText((6 - best) + "弦 " + NOTE_NAMES[STRING_MIDI[best] % 12]);
        if (Math.abs(cents) < 5) {
            tvCents.setText("准");
        } else {
            tvCents.setText((cents > 0 ? "偏高 " : "偏低 ") + Math.abs(cents) + " 音分");
        }
    }

    /**
     * YIN 音高检测: 在 60-1200 Hz 范围内用累积均值归一化差分函数找基频周期.
     * @return 频率 (Hz), 太安静或无明显音高时返回 -1
     */
    static double detectPitch(short[] buf, int n, int sampleRate) {
        int minTau = (int) (sampleRate / MAX_HZ);
        int maxTau = (int) (sampleRate / MIN_HZ);
        int w = n - maxTau - 1;
        if (w < maxTau) {
            return -1;
        }
        double sum = 0;
        for (int i = 0; i < n; i++) {
            sum += (double) buf[i] * buf[i];
        }
        if (Math.sqrt(sum / n) < MIN_RMS) {
            return -1;
        }
        double[] d = new double[maxTau + 2];
        double total = 0;
        for (int tau = 1; tau <= maxTau + 1; tau++) {
            double s = 0;
            for (int i = 0; i < w; i++) {
                double diff = buf[i] - buf[i + tau];
                s += diff * diff;
            }
            total += s;
            d[tau] = total == 0 ? 1 : s * tau / total;
        }
        int tau = -1;
        for (int t = minTau; t <= maxTau; t++) {
            if (d[t] < 0.15) {
                while (t < maxTau && d[t + 1] < d[t]) {
                    t++;
                }
                tau = t;
                break;
            }
        }
        if (tau < 0) {
            return -1;
        }
        // 抛物线插值得到更精确的周期
        double a = d[tau - 1], b = d[tau], c = d[tau + 1];
        double denom = a - 2 * b + c;
        double shift = denom == 0 ? 0 : 0.5 * (a - c) / denom;
        return sampleRate / (tau + shift);
    }
}
