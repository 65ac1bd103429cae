/*
 * Computes playback moments for verification checks and picks random values inside a trimmed
 * range, logging results through MPrinter. getRandomNumber narrows min..max by the two cuts and
 * draws from the shared Random via makeRandomNumber, retrying until the value is strictly inside.
 * getTianJinFakeRandomNumber turns a rule type, a length and a duration into an array of moments,
 * and the last two methods map rule codes to a trigger time or a label.
 */
package com.velmemex.course.Utils;

import java.util.Random;

/**
 * @Description: 生成随机数工具类
 */
public class MRandomTools {
  private static final Random random = new Random();

  /**
   * 生成指定范围内的随机数.两边取舍部分
   *
   */
  public static int getRandomNumber(int min, int max, int leftCut, int rightCut) {
    // 实际范围
    int realMax = max - rightCut;
    int realMin = min + leftCut;

    int realLength = realMax - realMin;

    MPrinter.printI("\u968f\u673a\u7684\u8303\u56f4\u662f: " + realMin +" ~ "+realMax);
    // No whole number lies strictly inside a range this narrow: take the middle of min..max.
    if (realLength <= 1) {
      return max > min ? (min + max) / 2 : min;
    }

    // 生成范围内随机数
    int randomNumber = makeRandomNumber(realLength) + min + leftCut;

    // 随机数需落在实际范围的开区间内,否则重新生成
    while (realMin >= randomNumber || randomNumber >= realMax) {
      // 重新生产
      randomNumber = makeRandomNumber(realLength) + min + leftCut;
    }
    MPrinter.printI("\u6700\u7ec8\u751f\u6210\u7684\u968f\u673a\u6570\u662f: " + randomNumber);
    // 生成范围内随机数
    return randomNumber;
  }

  public static int[] getTianJinFakeRandomNumber(int expType, int expLength, int duration, boolean isFirstVideo) {
    // 策略数组
    int[] resultTimes = null;

    MPrinter.printI("\u662f\u5426\u9700\u8981\u9996\u6b21: "+isFirstVideo);

    // 固定时间.分割
    if (expType == /*ExpFixTime*/1) {
      // Sized for every interval moment before the end plus one. Example: duration 1500 and
      // expLength 10 give 3 slots: 600, 1200, then 1800 clamped to 1498.
      resultTimes = new int[(duration - 1) / 60 / expLength + 1];
      // Moments are multiples of expLength * 60, in the units of duration; an expLength of 0
      // throws ArithmeticException in the size calculation above.
      for (int i = 1; i < resultTimes.length + 1; i++) {
        resultTimes[i - 1] = i * expLength * 60;
        MPrinter.printI("\u5929\u6d25\u56fa\u5b9a\u9a8c\u8bc1\u65f6\u95f4\u662f: " + resultTimes[i - 1] + "\u79d2");

        if (resultTimes[i - 1] >= duration) {
          resultTimes[i - 1] = duration - 2;
          break;
        }
      }
    } else if (expType == /*ExpIncrementalTime*/2) {
      int sum = 0;
      int variable = 1;
      int loopTimes = 0;
      // Counts how many cumulative steps fit: the k-th moment is expLength * (1 + 2 + ... + k) *
      // 60. Example: expLength 5 and duration 2000 give sums 5, 15 and 30, then 50 overshoots, so
      // loopTimes is 3.
      while (variable < Integer.MAX_VALUE) {
        sum = sum + variable * expLength;
        if (sum * 60 > duration) {
          // 这个变量没参与过相加
          loopTimes = variable - 1;
          // Even the first step passes duration, so no moment fits and the method returns null
          // rather than an empty array.
          if (loopTimes == 0) {
            // 没参与才会触发
            return null;
          }
          break;
        }
        variable = variable + 1;
      }
      // 开始申明数组长度
      MPrinter.printI("\u6570\u7ec4\u7684\u957f\u5ea6\u662f: " + loopTimes);
      resultTimes = new int[loopTimes];
      sum = 0;
      for (int i = 1; i < loopTimes + 1; i++) {
        sum += i * expLength;
        resultTimes[i - 1] = sum * 60;
        // The search stops only on sum * 60 > duration, so the last moment can equal duration;
        // expLength 5 and duration 1800 give 300, 900 and 1800, and the last becomes 1798.
        if (resultTimes[i - 1]>=duration){
          resultTimes[i - 1] = duration - 2;
          break;
        }
        MPrinter.printI("\u5929\u6d25\u9012\u589e\u7684\u9a8c\u8bc1\u65f6\u95f4\u662f: " + resultTimes[i - 1] + "\u79d2");
      }
    } else if (expType == /*ExpFixTimesTime*/0) {
      resultTimes = new int[expLength];
      // Integer division splits duration into expLength equal parts; duration 1000 and expLength 4
      // give 250, 500, 750 and 1000, and the last becomes 998 below.
      int middleTime = duration / expLength;
      for (int i = 1; i < expLength + 1; i++) {
        resultTimes[i - 1] = middleTime * i;
        MPrinter.printI("\u5929\u6d25\u6309\u6b21\u6570\u9a8c\u8bc1\u65f6\u95f4\u662f: " + resultTimes[i - 1] + "\u79d2");
        if (resultTimes[i - 1] >= duration) {
          // 有可能因为integer处理 超出一点点 应该纠正为最后一点时间
          resultTimes[i - 1] = duration - 2;
          break;
        }
      }
    }
    // Any expType other than 0, 1 or 2 returns null.
    return resultTimes;
  }

  /**
   * 生成最终的随机数
   *
   */
  private static int makeRandomNumber(int realLength) {
    // Random.nextInt rejects a bound of zero, so an empty range yields 0 directly.
    if (realLength == 0) {
      return 0;
    }
    return random.nextInt(realLength);
  }

  /**
   * 获取天津界面上录屏触发时机
   *
   */
  public static int getTianJinVideoRecordTriggerTime(int ruleType, int defaultTime) {
    int result = 0;
    // With defaultTime 600, rule 1 gives 150, rule 2 gives 200, rule 3 gives 300 and rule 4 gives
    // 570; rule 0 gives 1 and unknown rules give 0.
    switch (ruleType) {
      case 0: {
        result = 1;
        break;
      }
      case /*BJProcessFlowRuleFive*/1: {
        result = defaultTime / 4;
        break;
      }
      case /*BJProcessFlowRuleFour*/2: {
        result = defaultTime / 3;
        break;
      }
      case /*BJProcessFlowRuleThree*/3: {
        result = defaultTime / 2;
        break;
      }
      case /*BJProcessFlowRuleTwo*/4: {
        result = defaultTime - 30;
        break;
      }
    }
    return result;
  }

  /**
   * 天津随机性播放策略获取类型和描述
   *
   * 如果onHookStatus == 0 表示未选择抽查策略
   *
   * 把错误的情况锁死
   */
  public static String getTinaJinRandomType(int expType, int onHookStatus) {
    String oneTextView="";
    // onHookStatus 0 yields the empty string whatever expType is; in the cases below, 1 picks the
    // first label of each pair and any other value picks the second.
    if (onHookStatus==0){
      return oneTextView;
    }

    switch (expType) {
      case /*ExpFixTimesTime*/0: {
        if (onHookStatus==1) {
          // 验证码
          oneTextView = "\u9a8c\u8bc1\u7801\u56fa\u5b9a\u6b21\u6570";
        }else {
          // 人脸
          oneTextView = "\u4eba\u8138\u8bc6\u522b\u56fa\u5b9a\u6b21\u6570";
        }
        return oneTextView;
      }
      case /*ExpFixTime*/1: {
        if (onHookStatus==1) {
          // 验证码
          oneTextView = "\u9a8c\u8bc1\u7801\u56fa\u5b9a\u65f6\u95f4";
        }else {
          // 人脸
          oneTextView = "\u4eba\u8138\u8bc6\u522b\u56fa\u5b9a\u65f6\u95f4";
        }
        return oneTextView;
      }
      case /*ExpIncrementalTime*/2: {
        if (onHookStatus==1) {
          // 验证码
          oneTextView = "\u9a8c\u8bc1\u7801\u9012\u589e\u65f6\u95f4";
        }else {
          // 人脸
          oneTextView = "\u4eba\u8138\u8bc6\u522b\u9012\u589e\u65f6\u95f4";
        }
        return oneTextView;
      }
      default:{
        // 其它不支持的为空
        return oneTextView;
      }
    }
  }
}
