/*
 * Converts the XML file named by the first argument into Parquet: each mv element becomes a row,
 * written under conf.hdfs.path on a local Spark context.
 */
package br.com.albetor.claro

import java.text.SimpleDateFormat
import java.util.Calendar

import com.typesafe.config.ConfigFactory
import org.apache.spark.sql.SQLContext
import org.apache.spark.{SparkContext, SparkConf}

object ClaroMonitorApp extends App {
  
  /**
   * Throws if no argument is given.
   */
  val inputFile = args(0)
  
  val conf = new SparkConf().setAppName("test").setMaster("local[*]")
  Runner.run(conf, inputFile)
}

object Runner {
  val Conf = ConfigFactory.load()
  val path = Conf.getString("conf.hdfs.path")
  val DateFmt = new SimpleDateFormat("ddMMyyyyHHmmssSSS")
  
  def run(conf: SparkConf, inputFile: String) = {
    
    val sc = new SparkContext(conf)
    // The finally stops the context even when reading or writing fails.
    try {
      val sqlCtx = new SQLContext(sc)
      val currentTime = DateFmt.format(Calendar.getInstance().getTime())
    
      val df = sqlCtx.read.format("com.databricks.spark.xml").option("rowTag", "mv").load(inputFile)
    
      // The name is pmresult plus 17 digits: day, month, year, hour, minute, second and
      // millisecond.
      df.write.parquet(s"$path/pmresult$currentTime.parquet")
    } finally sc.stop()
  }
}
